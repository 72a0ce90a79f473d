// Stand-in for a renamed UI-toolkit internal (an int offset packed in a Long: x high, y low).
package unit

class PixelOffset(val packed: Long)
