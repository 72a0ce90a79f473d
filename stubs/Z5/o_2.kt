// Stand-in for React Native's background layer description (Z5.o_2): image, gradient, color, repeat, radius and gradient flag.
package Z5

class o_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Int?,
    @JvmField val d: Float?,
    @JvmField val e: Float?,
    @JvmField val f: Boolean?,
)
