// Stand-in for a renamed UI-toolkit internal (ripple indication): holds its parameters.
package controls

object RippleFactory {
    @JvmStatic fun create(flags: Int, radius: Float, bounded: Boolean): Any = listOf("ripple", radius, bounded)
}
