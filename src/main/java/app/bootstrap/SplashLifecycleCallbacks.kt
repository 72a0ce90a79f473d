/*
 * Clears the splash screen's exit animation listener when the main activity stops, then
 * unregisters itself from the application, so it acts at most once. Every other callback, and a
 * stop of any other activity, does nothing.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.window.SplashScreen
import top.powermusic.app.MainActivity

class SplashLifecycleCallbacks(
    val mainActivity: MainActivity,
    val application: Application,
    val splashScreen: SplashScreen,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity == mainActivity) {
            // runCatching swallows any exception from clearing the listener, so the unregister
            // call below still runs.
            runCatching { splashScreen.clearOnExitAnimationListener() }
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
