package app.bootstrap

/**
 * Whether the boot splash covers the window.
 */
enum class SplashVisibility {
    HIDDEN,
    VISIBLE,
}

typealias SplashState = SplashVisibility
