// Stand-in for the R8-merged bound function-reference class reflect.FunctionReference: the constructor PlayerCoroutine calls.
package reflect

/**
 * A bound reference to the one-argument method [name] of [owner] on [receiver]; invoking it calls
 * that method. [flags] and [kind] are the merged class's bookkeeping.
 */
class FunctionReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == 1 }
        method.isAccessible = true
        return method.invoke(receiver, p1)
    }
}
