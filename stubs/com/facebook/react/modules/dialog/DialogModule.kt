// Stand-in for React Native's DialogModule: the members this app calls.
package com.facebook.react.modules.dialog

import android.os.Bundle
import com.facebook.react.bridge.Callback
import dialogs.DialogHelper

class DialogModule {
    companion object {
        /**
         * Shows an alert built from the arguments; its buttons answer through the callback.
         */
        @JvmStatic
        fun a(helper: DialogHelper, arguments: Bundle, callback: Callback) {
            helper.showNewAlert(arguments, callback)
        }
    }
}
