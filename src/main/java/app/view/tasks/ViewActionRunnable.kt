/*
 * Carries out one of twelve view, window and React operations chosen by kind, each driven by a
 * single boolean flag on a target that the branch casts to its type. Most kinds either pick
 * between two opposite actions or pass flag on. Some act for one value only, such as clearing
 * focus or recreating the React context when flag is false. Kind 5 starts a background thread that
 * builds the React context, and kind 9 adds or removes a window overlay, so both touch state
 * outside this object.
 */
package app.view.tasks

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.I0_2
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import app.bridge.dispatch.AnalyticsListener2
import app.bridge.dispatch.AppearanceEvent
import choreographer.ChoreographerEventType
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.P_2
import com.facebook.react.devsupport.m_2
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.modules.statusbar.StatusBarModule
import com.swmansion.reanimated.keyboard.WindowsInsetsManager
import insets.InsetsControllerProvider
import loading.ContextInitParams
import logging.Logger
import r8.LibraryLambdas
import reactnative.ReactHost
import reference.HostHolder
import work.IndexedRunnable

class ViewActionRunnable(val target: Any?, val flag: Boolean, val kind: Int) : Runnable {

    /**
     * Same as the primary constructor with flag first; both store identical fields.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val onFocusEvent = target as EditText
                // Only a false flag clears focus; true leaves the current focus as it is.
                if (!flag) {
                    onFocusEvent.clearFocus()
                }
            }
            1 -> {
                val animator = target as InsetsControllerProvider
                if (flag) {
                    animator.insetsController()?.a(1)
                } else {
                    animator.insetsController()?.b(1)
                }
            }
            2 -> {
                val activity = target as Activity
                StatusBarModule.a(activity, flag)
            }
            3 -> {
                val view = target as AnalyticsListener2
                // A true flag reports DID_APPEAR with progress 1f; false reports WILL_APPEAR with
                // progress 0f.
                if (flag) {
                    view.dispatchEvent(AppearanceEvent.DID_APPEAR, view)
                    view.dispatchProgress(false, 1f)
                } else {
                    view.dispatchEvent(AppearanceEvent.WILL_APPEAR, view)
                    view.dispatchProgress(false, 0f)
                }
            }
            4 -> {
                val onFocusEvent = target as I0_2
                if (flag) {
                    onFocusEvent.a(1)
                } else {
                    onFocusEvent.b(1)
                }
            }
            5 -> {
                val reactContext = target as HostHolder
                val boolean = flag
                val reactInstanceManager = reactContext.host as ReactHost
                // The context is recreated only when flag is false; a true flag does nothing.
                if (!boolean) {
                    val jsBundleLoader = reactInstanceManager.bundleLoader
                    Logger.log(
                        ReactHost.TAG,
                        "ReactInstanceManager.recreateReactContextInBackgroundFromBundleLoader()"
                    )
                    val jSEngineResolutionAlgorithm = reactInstanceManager.executorFactory
                    Logger.log("ReactNative", "ReactInstanceManager.recreateReactContextInBackground()")
                    // assertOnUiThread fails off the main thread, so this kind must be posted to
                    // the UI thread.
                    UiThreadUtil.assertOnUiThread()
                    val initParams = ContextInitParams(jSEngineResolutionAlgorithm, jsBundleLoader)
                    // When a context thread already exists, no new one is started here: the
                    // parameters wait as pending until that thread is done.
                    if (reactInstanceManager.contextThread == null) {
                        Logger.log("ReactNative", "ReactInstanceManager.runCreateReactContextOnNewThread()")
                        UiThreadUtil.assertOnUiThread()
                        ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGE_LOADING_START)
                        val contextLock = reactInstanceManager.contextLock
                        // Waits until no other thread holds either lock
                        synchronized(contextLock) {
                            val instanceLock = reactInstanceManager.instanceLock
                            synchronized(instanceLock) {
                            }
                        }
                        // The thread is stored in contextThread before it starts, so a later call
                        // sees it and parks its parameters as pending instead of starting a second
                        // thread.
                        reactInstanceManager.contextThread = Thread(null, IndexedRunnable(reactInstanceManager, initParams, 14), "create_react_context")
                        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_START)
                        reactInstanceManager.contextThread?.start()
                    } else {
                        reactInstanceManager.pendingInitParams = initParams
                    }
                }
            }
            6 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                // Kinds 6 to 8 forward flag to a named library lambda on the target through
                // LibraryLambdas.runBooleanLambda.
                LibraryLambdas.runBooleanLambda(eventDispatcher, "lambda\$skipSilenceEnabledChanged\$7", flag)
            }
            7 -> {
                val downloadHelper = target as DownloadHelper
                LibraryLambdas.runBooleanLambda(downloadHelper, "lambda\$onMediaPrepared\$2", flag)
            }
            8 -> {
                val preCacheHelper = target as PreCacheHelper
                LibraryLambdas.runBooleanLambda(preCacheHelper, "lambda\$release\$2", flag)
            }
            9 -> {
                val boolean = flag
                val reactDevLoadingView = target as m_2
                // In this branch b is the parent the overlay is added to and removed from, and c
                // holds the current overlay view or null.
                val uIManagerModule = reactDevLoadingView.b
                if (boolean) {
                    val nUXReactDevLoadingView = reactDevLoadingView.c
                    val context = reactDevLoadingView.a
                    // An existing overlay leaves nothing to add; without overlay permission the
                    // call logs and returns, leaving c null so a later call can try again.
                    if (nUXReactDevLoadingView != null) {
                        return
                    }
                    if (!Settings.canDrawOverlays(context)) {
                        Logger.log("ReactNative", "Wait for overlay permission to be set")
                        return
                    } else {
                        reactDevLoadingView.c = P_2(context)
                        val layoutParams = WindowManager.LayoutParams(-1, -1, 2038, 24, -3)
                        uIManagerModule.addView(reactDevLoadingView.c, layoutParams)
                    }
                }
                if (!boolean) {
                    val frameLayoutVar = reactDevLoadingView.c
                    if (frameLayoutVar != null) {
                        // Children are removed and the overlay is detached before c is reset, so a
                        // later true flag can add a fresh one.
                        frameLayoutVar.removeAllViews()
                        uIManagerModule.removeView(reactDevLoadingView.c)
                        reactDevLoadingView.c = null
                    }
                }
            }
            10 -> {
                val windowsInsetsManager = target as WindowsInsetsManager
                WindowsInsetsManager.a(windowsInsetsManager, flag)
            }
            else -> {
                val javaTimerManager = target as JavaTimerManager
                val boolean = flag
                // Under lock q, y records whether v is registered for idle events on n, so
                // repeated calls with the same flag neither add v twice nor remove it when it is
                // absent.
                synchronized(javaTimerManager.q) {
                    if (boolean) {
                        if (!javaTimerManager.y) {
                            javaTimerManager.n.addCallback(ChoreographerEventType.IDLE_EVENT, javaTimerManager.v)
                            javaTimerManager.y = true
                        }
                    } else if (javaTimerManager.y) {
                        javaTimerManager.n.removeCallback(ChoreographerEventType.IDLE_EVENT, javaTimerManager.v)
                        javaTimerManager.y = false
                    }
                }
            }
        }
    }
}
