// Stand-in for a renamed UI-toolkit entry (obfuscated u.F_2): callers only pass it along.
package u

class F_2
