// Stand-in for the UI toolkit's state factory (obfuscated l0.f_2): the members this app calls.
package l0

/**
 * Throws from D, a and b, unlike Compose; u's state is a plain holder whose writes trigger no
 * recomposition.
 */
object f_2 {
    private const val MESSAGE = "The Compose UI toolkit is not part of this app build"

    @JvmStatic fun D(value: Int): Int = throw UnsupportedOperationException(MESSAGE)

    @JvmStatic fun a(value: r0_2, content: Function2<*, *, *>, composer: l_2, changed: Int): Unit =
        throw UnsupportedOperationException(MESSAGE)

    @JvmStatic fun b(values: Array<r0_2>, content: Function2<*, *, *>, composer: l_2, changed: Int): Unit =
        throw UnsupportedOperationException(MESSAGE)

    /** mutableStateOf. */
    @JvmStatic fun <T> u(value: T): j0_2<T> = object : j0_2<T> {
        private var current: T = value

        override fun getValue(): T = current

        override fun setValue(value: T) {
            current = value
        }
    }
}
