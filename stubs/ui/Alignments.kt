// Stand-in for a renamed UI-toolkit internal (alignment constants): the members this app reads.
package ui

object Alignments {
    @JvmField val boxAlignment: Any = "center"
    @JvmField val rowAlignment: Any = "centerVertically"
}
