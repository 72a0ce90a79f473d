// Stand-in for React Native's dev server helper under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import packager.ScrollState

class w_2(
    /** The packager connection settings handed to a new packager client. */
    @JvmField val c: Any?,
) {
    /** The packager client, once started. */
    @JvmField
    var h: ScrollState? = null
}
