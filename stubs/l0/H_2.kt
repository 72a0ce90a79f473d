// Stand-in for a renamed UI-toolkit composer: the members this app reads and sets.
package l0

class H_2 {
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
}
