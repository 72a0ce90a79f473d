// Stand-in for the UI toolkit's DrawScope and DrawContext (renamed drawscope.*): the members ViewInteropLambda uses.
package drawscope

import graphics.ToolkitCanvas
import layer.GraphicsLayer

interface DrawScope {
    val drawContext: DrawContext
}

/** Where drawing goes: canvas, density, layout direction, size (packed) and the layer being recorded. */
class DrawContext(
    var canvas: ToolkitCanvas,
    var density: Float,
    var layoutDirection: Int,
    var size: Long,
    var graphicsLayer: GraphicsLayer? = null,
)
