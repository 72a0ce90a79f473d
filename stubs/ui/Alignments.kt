// Stand-in for a renamed UI-toolkit internal (alignment constants): the members this app reads.
package ui

object Alignments {
    @JvmField val boxAlignment: Any = "center"
    @JvmField val rowAlignment: Any = "centerVertically"

    @JvmField
    val topStart = Alignment("TopStart", -1f, -1f)

    @JvmField
    val centerVertically = Alignment("CenterVertically", 0f, 0f)
}
