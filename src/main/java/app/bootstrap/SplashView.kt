package app.bootstrap

import android.content.Context
import android.view.View

/**
 * The boot splash drawn over the window until JavaScript hides it.
 */
class SplashView(context: Context, defStyleAttr: Int) : View(context, null, defStyleAttr)
