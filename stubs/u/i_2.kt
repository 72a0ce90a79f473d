// Stand-in for a renamed UI-toolkit decay animation spec (obfuscated u.i_2): callers only pass it along.
package u

class i_2
