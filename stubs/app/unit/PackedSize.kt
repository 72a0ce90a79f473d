// Stand-in for a renamed UI-toolkit internal (a size packed in a Long).
package app.unit

class PackedSize(val packed: Long)
