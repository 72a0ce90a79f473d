// Stand-in for the UI toolkit's Offset (renamed geometry.Offset): an x/y pair packed in one long.
package geometry

class Offset(val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is Offset && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
}
