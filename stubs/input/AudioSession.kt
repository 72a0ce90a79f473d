// Stand-in for a renamed library type (input.AudioSession): the member TaskDispatcher kind 25 calls.
package input

fun interface AudioSession {
    fun current(): Any
}
