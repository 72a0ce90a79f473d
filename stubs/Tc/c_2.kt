// Stand-in for kotlin-reflect's type factory (Tc.c_2): u makes a simple type from a constructor and its arguments.
package Tc

object c_2 {
    @JvmStatic
    fun u(attributes: H_2, constructor: Xb.TypeConstructor, arguments: List<F_2>, nullable: Boolean): SimpleType =
        SimpleType(attributes, constructor, arguments, nullable)

    class SimpleType(
        @JvmField val attributes: H_2,
        @JvmField val constructor: Xb.TypeConstructor,
        @JvmField val arguments: List<F_2>,
        @JvmField val nullable: Boolean,
    )
}
