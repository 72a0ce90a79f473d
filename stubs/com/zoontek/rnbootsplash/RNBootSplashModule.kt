// Stand-in for react-native-bootsplash's native module (RNBootSplashModule): its hide, as the app's
// boot splash pieces (SplashController, PooledTask 0, DeferredProvider 0 and 2) carry it out.
package com.zoontek.rnbootsplash

import android.view.ViewGroup
import app.bootstrap.DeferredProvider
import app.bootstrap.PooledTask
import app.bootstrap.SplashController
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil

class RNBootSplashModule(val reactContext: ReactApplicationContext) : NativeModule {
    /**
     * JS RNBootSplash.hide: [promise] waits until the splash is gone. The splash view is removed on
     * the main thread; with none showing, the waiting promises settle at once.
     */
    fun hide(fade: Boolean, promise: Promise) {
        SplashController.promiseQueue.add(promise)
        UiThreadUtil.runOnUiThread {
            val view = SplashController.splashView
            val parent = view?.parent as? ViewGroup
            if (view == null || parent == null) {
                SplashController.onStateChanged()
            } else {
                PooledTask(parent, view, DeferredProvider(0), 0).run()
            }
        }
    }
}
