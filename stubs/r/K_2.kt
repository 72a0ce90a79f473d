// Stand-in for androidx.collection's MutableScatterSet (obfuscated r.K_2): elements (b) in slots whose control
// bytes (a, eight per Long) are below 128 when a slot is taken and 0x80 when it is free; the last group's last byte
// is a sentinel.
package r

class K_2 {
    @JvmField
    var a: LongArray = emptyMetadata(7)

    @JvmField
    var b: Array<Any?> = arrayOfNulls(7)

    private var size = 0

    /** add: false when [element] is already there. */
    fun a(element: Any?): Boolean {
        for (i in 0 until size) if (b[i] == element) return false
        if (size == b.size) {
            val capacity = b.size * 2 + 1
            b = b.copyOf(capacity)
            val metadata = emptyMetadata(capacity)
            for (i in 0 until size) metadata[i shr 3] = metadata[i shr 3] and (0xFFL shl ((i and 7) shl 3)).inv()
            a = metadata
        }
        b[size] = element
        a[size shr 3] = a[size shr 3] and (0xFFL shl ((size and 7) shl 3)).inv()
        size++
        return true
    }

    private fun emptyMetadata(capacity: Int): LongArray {
        // capacity + 1 control bytes, the last one a sentinel (0xFF), padded with free bytes.
        val words = (capacity + 1 + 7) / 8 + 1
        val metadata = LongArray(words) { FREE_GROUP }
        val sentinel = capacity
        metadata[sentinel shr 3] = metadata[sentinel shr 3] or (0xFFL shl ((sentinel and 7) shl 3))
        return metadata
    }

    companion object {
        private const val FREE_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
