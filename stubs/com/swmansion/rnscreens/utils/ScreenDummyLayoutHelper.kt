// Stand-in for react-native-screens' ScreenDummyLayoutHelper: the members ReactLibraryPackage calls.
package com.swmansion.rnscreens.utils

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.WeakReference
import layout.ScreenLayoutConstants

class ScreenDummyLayoutHelper : LifecycleEventListener {
    /** Layout constants the helper measures with. */
    @JvmField
    var q: ScreenLayoutConstants? = null

    /** The React context, held weakly. */
    @JvmField
    var r: WeakReference<ReactApplicationContext>? = null

    /** The context the helper was last prepared on, held weakly. */
    var preparedContext: WeakReference<ReactApplicationContext>? = null
        private set

    /** Prepares the helper on [reactContext]; this stand-in lays out no views. */
    fun b(reactContext: ReactApplicationContext) {
        preparedContext = WeakReference(reactContext)
    }

    companion object {
        /** The newest helper, held weakly. */
        @JvmField
        var v: WeakReference<ScreenDummyLayoutHelper>? = null
    }
}
