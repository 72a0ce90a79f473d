// Stand-in for a renamed UI-toolkit offset modifier node (offset in px): the members this app reads.
package foundation

interface PxOffsetNode {
    val rtlAware: Boolean
    val x: Float
    val y: Float
}
