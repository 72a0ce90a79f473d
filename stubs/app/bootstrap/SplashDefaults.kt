// Stand-in for a renamed library internal whose static initializer a lazy value triggers: the members this app calls.
package app.bootstrap

object SplashDefaults {
    @JvmField
    val flags: Int = 0
}
