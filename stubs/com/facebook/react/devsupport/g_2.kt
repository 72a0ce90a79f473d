// Stand-in for React Native's dev click listener under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import android.view.View
import devtools.ReverseCallback

class g_2(val kind: Int, val listener: ReverseCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onReverse()
    }
}
