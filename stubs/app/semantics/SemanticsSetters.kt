// Stand-in for a renamed UI-toolkit internal (semantics property setters): the members this app calls.
package app.semantics

object SemanticsSetters {
    @JvmStatic fun setDescription(receiver: SemanticsReceiver, description: String) {
        receiver.properties["contentDescription"] = description
    }
}
