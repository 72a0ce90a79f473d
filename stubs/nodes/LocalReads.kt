// Stand-in for a renamed UI-toolkit internal (composition local reads from a node): the members this app calls.
package nodes

object LocalReads {
  /** Values provided for each local key. */
  @JvmStatic val provided = HashMap<Any?, Any?>()

  @JvmStatic fun current(node: Any?, key: Any?): Any? = provided[key]
}
