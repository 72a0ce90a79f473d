// Stand-in for a renamed UI-toolkit packed size helper (two Ints in a Long: width high, height low).
package z1

object g_2 {
    @JvmStatic
    fun a(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun b(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
