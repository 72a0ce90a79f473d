// Stand-in for a renamed UI-toolkit internal (a draw cache scope): the members this app calls.
package app.draw

class DrawCacheScope(private val densityValue: Float, val params: Params) {
    var drawBlock: Any? = null

    fun density(): Float = densityValue

    /** Keeps [block] as the content to draw and returns it. */
    fun onDraw(block: Any?): Any? {
        drawBlock = block
        return block
    }

    class Params(private val packedSize: Long, val layoutDirection: Any?) {
        fun size(): Long = packedSize
    }
}
