// Stand-in for a renamed UI-toolkit path backed by android.graphics.Path: the members this app calls.
package graphics

import android.graphics.Path

class PlatformPath(@JvmField val path: Path) {
    /** Moves the path by a packed offset: x in the high 32 bits, y in the low 32 bits, as float bits. */
    fun translate(offset: Long) {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        path.offset(x, y)
    }
}
