// Stand-in for a renamed library marker interface (obfuscated p1.b_2).
package p1

interface b_2
