// Stand-in for React Native's length-or-percentage value (com.facebook.react.uimanager.k).
package com.facebook.react.uimanager

/** A length [a], in dp, or a percentage of a reference length when [b] is set. */
class k(@JvmField val a: Float, @JvmField val b: Boolean) {
    /** The length against [reference]. */
    fun a(reference: Float): Float = if (b) a * reference / 100f else a
}
