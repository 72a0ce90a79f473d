// Stand-in for kotlin-reflect's type variance (Tc.Z_2).
package Tc

enum class Z_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE,
}
