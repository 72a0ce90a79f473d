// Stand-in for a renamed UI-toolkit observer scope (obfuscated kd.t_2): callers only pass it along.
package kd

class t_2
