// Stand-in for Compose Foundation's lazy list item provider (K.u_2): e(index) gives an item's key.
package K

class u_2(private val keys: List<Any>) {
    fun e(index: Int): Any = keys[index]
}
