// Stand-in for a renamed library type (state.StateProvider): the member TaskDispatcher kind 12 calls.
package state

fun interface StateProvider {
    fun current(): Any
}
