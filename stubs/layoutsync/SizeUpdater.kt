// Stand-in for a renamed react-native-screens internal (layout size sync): the members this app calls.
package layoutsync

object SizeUpdater {
    /** The last size sent for each target, in dp. */
    @JvmStatic val sizes = HashMap<Any?, Pair<Float, Float>>()

    @JvmStatic fun update(target: Any?, density: Float, width: Int, height: Int, x: Int?, y: Int?, flags: Int) {
        sizes[target] = (width / density) to (height / density)
    }
}
