// Stand-in for a renamed UI-toolkit offset modifier node (offset in dp): the members this app reads.
package foundation

interface OffsetNode {
    val rtlAware: Boolean
    val x: Float
    val y: Float
}
