/*
 * Prepares splash state before the React activity starts: the theme and night-mode flag go to
 * SplashController, on Android 12 and later the system splash screen gets an exit listener and
 * lifecycle callbacks, and a splash task is posted to the main looper.
 */
package top.powermusic.app

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.bootstrap.MainThreadTask
import app.bootstrap.SplashController
import app.bootstrap.SplashExitListener
import app.bootstrap.SplashLifecycleCallbacks
import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashController.themeResId = R.style.AppTheme
        SplashController.isDarkMode.value =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // The splashScreen property exists only from API 31 (S).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener(splashScreen))
            application.registerActivityLifecycleCallbacks(SplashLifecycleCallbacks(this, application, splashScreen))
        }
        // Posted, so the splash view goes onto the decor view once onCreate has returned.
        Handler(Looper.getMainLooper()).post(MainThreadTask(0, this))
        // Passing null rather than savedInstanceState makes the activity start without restoring
        // saved view state.
        super.onCreate(null)
    }
}
