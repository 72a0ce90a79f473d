// Stand-in for a renamed UI-toolkit value (obfuscated F.Z0_2): callers only pass it along.
package F

class Z0_2
