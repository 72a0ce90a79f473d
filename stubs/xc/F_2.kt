// Stand-in for kotlin-reflect's built-ins package fragment message (xc.F_2): v parses one from a coded input.
package xc

class F_2(@JvmField val bytes: ByteArray) : Dc.b_2() {
    override fun isInitialized(): Boolean = true

    class Parser {
        fun a(input: Dc.f_2, registry: Dc.i_2): Any = F_2(input.readAll())
    }

    companion object {
        @JvmField
        val v: Parser = Parser()
    }
}
