// Stand-in for Gson's queue constructor (obfuscated O4.s_2) and the UI toolkit's typeface factory (a).
package O4

class s_2 : d9.m_2 {
    override fun a(): Any = java.util.ArrayDeque<Any?>()

    companion object {
        /** A typeface of [family] (a name, or null for the default) at [weight], italic when [style] is 1. */
        @JvmStatic
        fun a(family: String?, weight: Int, style: Int): android.graphics.Typeface =
            android.graphics.Typeface.create(android.graphics.Typeface.create(family, android.graphics.Typeface.NORMAL), weight, style == 1)
    }
}
