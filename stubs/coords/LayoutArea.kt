// Stand-in for a renamed UI-toolkit internal (a rectangle).
package coords

class LayoutArea(val left: Float, val top: Float, val right: Float, val bottom: Float)
