// Stand-in for the UI toolkit's state factory (obfuscated l0.f_2): the members this app calls.
package l0

object f_2 {
    /** mutableStateOf. */
    @JvmStatic fun <T> u(value: T): j0_2<T> = object : j0_2<T> {
        override var value: T = value
    }
}
