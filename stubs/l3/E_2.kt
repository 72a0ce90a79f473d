// Stand-in for Glide's SourceGenerator (obfuscated l3.E_2): the fields this app reads and writes.
package l3

class E_2(
    /** The fetch callback. */
    @JvmField val m: Callback,
    /** The decode helper. */
    @JvmField val l: Helper,
) {
    /** The load in progress. */
    @JvmField var q: Any? = null

    /** The key of the original source. */
    @JvmField var r: Any? = null

    /** Data waiting to be cached. */
    @JvmField var p: Any? = null

    interface Callback {
        /** onDataFetcherFailed. */
        fun c(key: Any?, e: Exception?, fetcher: p3.s_2.Fetcher, dataSource: Any?)

        /** onDataFetcherReady. */
        fun a(key: Any?, data: Any?, fetcher: p3.s_2.Fetcher, dataSource: Any?, originalKey: Any?)

        /** reschedule. */
        fun l(reason: Int)
    }

    class Helper(@JvmField val p: Strategy)

    fun interface Strategy {
        /** isDataCacheable. */
        fun a(dataSource: Any?): Boolean
    }
}
