// Stand-in for an R8-merged helper under a media-compat name, as LambdaDispatcher uses it: a holder with a callback field and a value pair.
package android.support.v4.media.session

open class s_2 {
    /** A callback held for a scroll delta. */
    @JvmField
    var m: Any? = null

    @JvmField
    var pair: Pair = Pair(null)

    /** The value pair. */
    open fun y(): Pair = pair

    class Pair(@JvmField val b: Any?)
}
