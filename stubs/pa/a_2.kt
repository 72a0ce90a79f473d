// Stand-in for a renamed Material Components owner (obfuscated pa.a_2).
package pa

open class a_2
