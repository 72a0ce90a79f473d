// Stand-in for a renamed UI-toolkit disposable result (obfuscated u.i0_2): holds nothing.
package u

class i0_2
