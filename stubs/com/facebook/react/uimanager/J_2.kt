// Stand-in for React Native's Spacing (com.facebook.react.uimanager.J_2): values per slot, a defined-slot bit set and its flags.
package com.facebook.react.uimanager

class J_2 {
    /** Values per slot; NaN is undefined. */
    @JvmField
    val a: FloatArray = FloatArray(d.size) { Float.NaN }

    /** One bit per defined slot, from [d]. */
    @JvmField
    var b: Int = 0

    /** Whether any of the axis or all slots (6, 7, 8, 9) is defined. */
    @JvmField
    var c: Boolean = false

    companion object {
        /** The bit of each slot. */
        @JvmField
        val d: IntArray = IntArray(10) { 1 shl it }
    }
}
