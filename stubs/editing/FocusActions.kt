// Stand-in for a renamed UI-toolkit internal (focus requests): the members this app calls.
package editing

object FocusActions {
  /** Targets that asked for focus, most recent last. */
  @JvmStatic val requested = ArrayList<Any?>()

  @JvmStatic fun request(target: Any?) {
    requested.add(target)
  }
}
