// Stand-in for a renamed library type (views.ViewNodes): the member TaskDispatcher kind 19 calls.
package views

object ViewNodes {
    /** The value an attached node holds. */
    fun resolve(node: ViewNode): Any = node.value
}
