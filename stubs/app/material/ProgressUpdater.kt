// Stand-in for a renamed UI-toolkit internal (a progress value sink): the members this app calls.
package app.material

class ProgressUpdater {
    var progress: Float = 0f

    fun update(value: Float) {
        progress = value
    }
}
