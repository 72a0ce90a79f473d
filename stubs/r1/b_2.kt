// Stand-in for the UI toolkit's default font family (obfuscated r1.b_2).
package r1

class b_2
