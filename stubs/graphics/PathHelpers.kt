// Stand-in for a renamed UI-toolkit path helper: the members this app calls.
package graphics

object PathHelpers {
    /** Appends [path] to [target]. */
    @JvmStatic
    fun addPath(target: PlatformPath, path: PlatformPath) {
        target.path.addPath(path.path)
    }
}
