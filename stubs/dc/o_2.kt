// Stand-in for kotlin-reflect's descriptor factory (dc.o_2): f makes the descriptor of a class id.
package dc

object o_2 {
    @JvmStatic
    fun f(classId: f0_2): n_2 = n_2(classId)
}
