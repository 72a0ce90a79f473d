// Stand-in for a renamed library type (widgets.WidgetState): the member TaskDispatcher kind 15 calls.
package widgets

fun interface WidgetState {
    fun snapshot(): Any
}
