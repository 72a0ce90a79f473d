// Stand-in for the UI toolkit's TransformOrigin (renamed graphics.TransformOrigin): pivot fractions packed in one long.
package graphics

class TransformOrigin(val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is TransformOrigin && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        /** Both pivot fractions 0.5f, packed as float bits (x high, y low). */
        @JvmField
        val Center: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
