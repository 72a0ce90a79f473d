// Stand-in for a renamed UI-toolkit internal (sets a content description in semantics).
package describe

class DescriptionAction(val description: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        @Suppress("UNCHECKED_CAST")
        (receiver as? MutableMap<String, Any?>)?.put("contentDescription", description)
    }
}
