/*
 * Removes the system splash view on exit, then clears itself as the splash screen's exit-animation
 * listener.
 */
package app.bootstrap

import android.window.SplashScreen
import android.window.SplashScreenView

class SplashExitListener(val splashScreen: SplashScreen) : SplashScreen.OnExitAnimationListener {
  override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
    splashScreenView.remove()
    splashScreen.clearOnExitAnimationListener()
  }
}
