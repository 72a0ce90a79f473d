// Stand-in for a renamed UI-toolkit scope (obfuscated d1.M0_2): callers only pass it along.
package d1

class M0_2
