// Stand-in for a renamed UI-toolkit internal (a point packed in a Long).
package geometry

class PackedPoint(val packed: Long)
