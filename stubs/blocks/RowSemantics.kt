// Stand-in for a renamed UI-toolkit internal (a semantics block for a row).
package blocks

class RowSemantics(val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        @Suppress("UNCHECKED_CAST")
        (receiver as? MutableMap<String, Any?>)?.put("isTraversalGroup", true)
    }
}
