// Stand-in for renamed UI-toolkit bounds (f0.l2_2).
package f0

interface l2_2 {
    val a: Float
    val b: Float
    val c: Float
    val d: Float
}
