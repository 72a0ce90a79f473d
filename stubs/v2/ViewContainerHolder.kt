// Stand-in for AndroidX Fragment's SpecialEffectsController under a renamed name (v2.ViewContainerHolder): its pending entries.
package v2

interface ViewContainerHolder {
    val entries: List<Entry>

    interface Entry {
        val item: Any?
    }
}
