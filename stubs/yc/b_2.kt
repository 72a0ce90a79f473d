// Stand-in for kotlin-reflect's built-ins protobuf extensions (yc.b_2): a registers them.
package yc

object b_2 {
    @JvmStatic
    fun a(registry: Dc.i_2) {
        registry.extensions.add("builtins")
    }
}
