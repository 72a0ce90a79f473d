// Stand-in for the UI toolkit's semantics properties (renamed package): the members this app calls.
package semantics

/** Names one semantics property whose values are of type [T]. */
class PropertyKey<T>(@JvmField val name: String) {
    override fun toString(): String = "PropertyKey: $name"
}

/** Receives semantics properties of one node. */
interface DrawScope {
    operator fun <T> set(key: PropertyKey<T>, value: T)
}

/** An accessibility action: [action] run under [label]. */
class LabeledAction(
    @JvmField val label: String?,
    @JvmField val action: Function<*>?,
)

object Properties {
    @JvmField
    val disabled = PropertyKey<Unit>("Disabled")

    @JvmField
    val valueText = PropertyKey<String>("StateDescription")

    @JvmField
    val contentDescription = PropertyKey<List<String>>("ContentDescription")
}

/** Semantics properties set by [properties] on a node; merged into the parent's or not. */
class SemanticsElement(@JvmField val mergeDescendants: Boolean, @JvmField val properties: Function1<*, *>)

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: ui.Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): ui.Modifier =
        modifier.then(SemanticsElement(mergeDescendants, properties))
}

object Actions {
    @JvmField
    val setValue = PropertyKey<LabeledAction>("SetProgress")
}

/** The semantics properties set through property delegates, in declaration order. */
object DrawScopeOps {
    @JvmField
    val delegatedProperties: Array<PropertyKey<*>> = arrayOf(Properties.valueText)
}
