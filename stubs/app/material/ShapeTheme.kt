// Stand-in for a renamed UI-toolkit internal (the theme's shapes).
package app.material

class ShapeTheme(val shapes: Map<Any?, app.graphics.OutlineShape>)
