// Stand-in for a renamed UI-toolkit internal (a pointer position packed in a Long).
package app.geometry

class PointerOffset(val packed: Long)
