// Stand-in for the UI toolkit's Canvas over an Android canvas (renamed graphics.*): the members ViewInteropLambda uses.
package graphics

class ToolkitCanvas(val nativeCanvas: android.graphics.Canvas) {
    fun save() {
        nativeCanvas.save()
    }

    fun restore() {
        nativeCanvas.restore()
    }
}

object CanvasAdapters {
    @JvmStatic
    fun toNativeCanvas(canvas: ToolkitCanvas): android.graphics.Canvas = canvas.nativeCanvas
}
