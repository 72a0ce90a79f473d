// Stand-in for kotlin-reflect's built-ins binary version (yc.a_2): b major, c minor; f is the version this reader supports.
package yc

class a_2(vararg numbers: Int) {
    @JvmField
    val b: Int = numbers.getOrElse(0) { -1 }

    @JvmField
    val c: Int = numbers.getOrElse(1) { -1 }

    override fun toString(): String = "$b.$c"

    companion object {
        @JvmField
        val f: a_2 = a_2(1, 0, 7)
    }
}
