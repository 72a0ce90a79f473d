// Stand-in for an R8-merged helper (android.support.v4.media.session.s_2) that the decompiled files
// use two ways: a thread-safe object pool (acquire, a) and, as LambdaDispatcher uses it, a holder
// with a callback field and a value pair (m, y).
package android.support.v4.media.session

open class s_2(private val maxSize: Int, private val factory: d9.m_2?) {
    constructor() : this(0, null)

    /** As a Play services API client: the context, the API, its options and a kind. */
    constructor(context: android.content.Context, api: Any?, options: Any?, kind: Int) : this(0, null) {
        this.context = context
        this.api = api
        this.options = options
        this.kind = kind
    }

    @JvmField
    var context: android.content.Context? = null

    @JvmField
    var api: Any? = null

    @JvmField
    var options: Any? = null

    @JvmField
    var kind: Int = 0

    private val spare = ArrayDeque<Any>()

    /** A callback held for a scroll delta. */
    @JvmField
    var m: Any? = null

    @JvmField
    var pair: Pair = Pair(null)

    /** The value pair. */
    open fun y(): Pair = pair

    class Pair(@JvmField val b: Any?)

    fun acquire(): Any = synchronized(spare) { spare.removeLastOrNull() } ?: factory!!.a()

    /** release. */
    fun a(instance: Any) {
        synchronized(spare) {
            if (spare.size < maxSize) spare.addLast(instance)
        }
    }
}
