// Stand-in for a renamed UI-toolkit internal (an int size packed in a Long).
package units

class PackedExtent(val packed: Long)
