// Stand-in for React Native's dev loading view controller under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import android.content.Context
import android.view.WindowManager

class m_2(
    @JvmField val a: Context,
    @JvmField val b: WindowManager,
) {
    /** The overlay shown, if any. */
    @JvmField
    var c: P_2? = null
}
