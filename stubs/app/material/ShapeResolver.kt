// Stand-in for a renamed UI-toolkit internal (shape token lookup): the members this app calls.
package app.material

import app.graphics.OutlineShape

object ShapeResolver {
    @JvmStatic fun resolve(shapes: Map<Any?, OutlineShape>, key: Any?): OutlineShape = shapes.getValue(key)
}
