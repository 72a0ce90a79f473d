// Stand-in for the UI toolkit's semantics keys (obfuscated k1.x_2): the keys this app sets.
package k1

object x_2 {
    @JvmField
    val e: Any = Key("e")

    @JvmField
    val B: Any = Key("B")

    class Key(@JvmField val name: String) {
        override fun toString(): String = name
    }
}
