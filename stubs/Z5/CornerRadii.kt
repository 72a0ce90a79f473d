// Stand-in for React Native's resolved corner radius pair (a horizontal, b vertical), as Z5.l_2.c returns it.
package Z5

class CornerRadii(@JvmField val a: Float, @JvmField val b: Float)

/** Resolved corners: a top-left, b top-right, c bottom-left, d bottom-right. */
class ResolvedBorderRadius(
    @JvmField val a: CornerRadii,
    @JvmField val b: CornerRadii,
    @JvmField val c: CornerRadii,
    @JvmField val d: CornerRadii,
)
