package app.bootstrap

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The boot splash's state: the theme and night mode it is drawn with, the view while it is shown,
 * and the JavaScript promises waiting for it to be hidden.
 */
object SplashController {
    @Volatile
    var themeResId: Int = 0

    val isDarkMode = MutableStateFlow(false)

    @Volatile
    var splashView: SplashView? = null

    @Volatile
    var state: SplashVisibility = SplashVisibility.HIDDEN

    val promiseQueue = ConcurrentLinkedQueue<Promise>()

    /**
     * Once the splash is hidden, every waiting promise resolves, oldest first.
     */
    fun onStateChanged() {
        if (state != SplashVisibility.HIDDEN) {
            return
        }
        while (true) {
            val promise = DeferredProvider(2).invoke() as Promise? ?: break
            promise.resolve(true)
        }
    }
}
