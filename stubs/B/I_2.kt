// Stand-in for a renamed UI-toolkit holder of the zero size (a packed Long).
package B

object I_2 {
    @JvmField
    val a: Long = 0L
}
