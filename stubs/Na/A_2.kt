// Stand-in for Ktor's HttpStatusCode (Na.A_2): l value, m description; x is 416 Requested Range Not Satisfiable, r 404 Not Found.
package Na

class A_2(@JvmField val l: Int, @JvmField val m: String) {
    override fun toString(): String = "$l $m"

    companion object {
        @JvmField
        val x: A_2 = A_2(416, "Requested Range Not Satisfiable")

        @JvmField
        val r: A_2 = A_2(404, "Not Found")
    }
}
