// Stand-in for a renamed library type (views.ViewNode): the members TaskDispatcher kind 19 calls.
package views

class ViewNode(val value: Any, var isAttached: Boolean)
