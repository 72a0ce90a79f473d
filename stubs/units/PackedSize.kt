// Stand-in for a renamed UI-toolkit internal (a size packed in a Long).
package units

class PackedSize(val packed: Long)
