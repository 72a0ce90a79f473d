// Stand-in for a renamed library source (obfuscated p2.c_2).
package p2

open class c_2
