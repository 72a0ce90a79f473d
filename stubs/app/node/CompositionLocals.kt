// Stand-in for a renamed UI-toolkit internal (composition local reads from a node): the members this app calls.
package app.node

object CompositionLocals {
    /** Values provided for each local key. */
    @JvmStatic val provided = HashMap<Any?, Any?>()

    @JvmStatic fun currentValueOf(node: Any?, key: Any?): Any? = provided[key]
}
