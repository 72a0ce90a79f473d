// Stand-in for an object-constructor interface of a library (renamed package): the member this app implements.
package reflect

fun interface InstanceFactory {
    fun construct(): Any
}
