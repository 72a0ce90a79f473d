// Stand-in for a renamed UI-toolkit internal (input change notification): the members this app calls.
package input

object InputHelpers {
    /** Nodes told their input changed, most recent last. */
    @JvmStatic val changed = ArrayList<Any?>()

    @JvmStatic fun notifyChanged(node: Any?) {
        changed.add(node)
    }
}
