// Stand-in for React Native's dev server dialog host under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import android.app.Dialog

class Y_2(@JvmField val a: M_2) {
    @JvmField
    var b: Dialog? = null
}
