// Stand-in for Material color utilities' ContrastCurve under an R8 name (com.horcrux.svg.J_2): the constructor this app calls.
package com.horcrux.svg

/** Contrast ratios wanted at low, normal, medium and high contrast levels. */
class J_2(
    val low: Double,
    val normal: Double,
    val medium: Double,
    val high: Double,
)
