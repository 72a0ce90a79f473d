// Stand-in for a renamed UI-toolkit integer rectangle.
package unit

data class PixelRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
