// Stand-in for kotlin-reflect's known class descriptors (mc.o_2): d maps class ids to descriptors.
package mc

object o_2 {
    @JvmField
    val d: MutableMap<dc.f0_2, dc.n_2> = HashMap()
}
