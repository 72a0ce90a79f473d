// Stand-in for Compose UI's LinkAnnotation (obfuscated n1.n_2): its styles.
package n1

open class n_2(@JvmField val styles: TextLinkStyles?) {
    /** getStyles. */
    fun a(): TextLinkStyles? = styles
}

/** A link's styles: plain (a), focused (b), hovered (c) and pressed (d). */
class TextLinkStyles(
    @JvmField val a: I_2?,
    @JvmField val b: I_2?,
    @JvmField val c: I_2?,
    @JvmField val d: I_2?,
)
