// Stand-in for Compose Foundation's lazy layout measure scope (J.J_2): a(index) gives the measurables of an item.
package J

class J_2(private val measurables: (Int) -> List<Any?>) {
    fun a(index: Int): List<Any?> = measurables(index)
}
