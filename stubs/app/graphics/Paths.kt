// Stand-in for a renamed UI-toolkit internal (path factory): the members this app calls.
package app.graphics

object Paths {
    @JvmStatic fun create(): GraphicsPath = GraphicsPath()
}
