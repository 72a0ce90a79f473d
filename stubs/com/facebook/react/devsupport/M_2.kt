// Stand-in for React Native's DevSupportManagerBase under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import android.app.Activity
import java.io.File

class M_2(@JvmField val a: DevHelper) {
    /** Packager command handlers the app added, by command name; null when none. */
    @JvmField
    var customPackagerCommandHandlers: Map<String, Any?>? = null

    companion object {
        /**
         * The activity the dev tools show their dialogs in, if any.
         */
        @JvmStatic
        fun r(helper: DevHelper): Activity? = helper.currentActivity

        @JvmStatic
        fun s(manager: M_2, url: String, file: File) {}
    }
}

interface DevHelper {
    val currentActivity: Activity?
}
