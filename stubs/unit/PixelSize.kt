// Stand-in for a renamed UI-toolkit internal (an int size packed in a Long: width high, height low).
package unit

class PixelSize(val packed: Long)
