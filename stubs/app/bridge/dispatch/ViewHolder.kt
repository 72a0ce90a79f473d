// Stand-in for a renamed view holder (app.bridge.dispatch): the members this app calls.
package app.bridge.dispatch

open class ViewHolder(@JvmField val value: Any?) {
    /** The held value. */
    fun unwrap(): Any? = value
}
