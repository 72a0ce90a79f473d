// Stand-in for a renamed UI-toolkit internal (a pointer position packed in a Long).
package geometry

class Point(val packed: Long)
