// Stand-in for the Compose runtime's ComposerImpl (short name l0.H_2): the members this app calls
// and the fields it reads and sets. The Compose runtime is not part of this build.
package l0

class H_2 : l_2 {
    @JvmField
    var M: Reader = Reader()

    @JvmField
    var G: Any? = null

    @JvmField
    var o: Any? = null

    @JvmField
    var v: Any? = null

    class Reader {
        @JvmField
        var b: Any? = null

        @JvmField
        var e: Boolean = false
    }

    fun O(value: Int, flag: Boolean): Boolean = unsupported()

    fun X(value: Int): Unit = unsupported()

    fun f(value: Any?): Boolean = unsupported()

    fun L(): Any? = unsupported()

    fun i0(value: Any?): Unit = unsupported()

    fun p(flag: Boolean): Unit = unsupported()

    fun R(): Unit = unsupported()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
