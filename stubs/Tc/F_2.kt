// Stand-in for kotlin-reflect's type projection (Tc.F_2): a star projection of a type parameter, or a type with a variance.
package Tc

class F_2 private constructor(
    @JvmField val type: Any?,
    @JvmField val variance: Z_2?,
    @JvmField val starOf: dc.Q_2?,
) {
    constructor(typeParameter: dc.Q_2) : this(null, null, typeParameter)

    constructor(type: Any, variance: Z_2) : this(type, variance, null)
}
