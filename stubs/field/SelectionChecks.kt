// Stand-in for a renamed UI-toolkit selection helper: the members this app calls.
package field

object SelectionChecks {
    @JvmStatic
    fun isDisabled(controller: SelectionController): Boolean = !controller.enabled
}
