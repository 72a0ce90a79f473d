// Stand-in for the UI toolkit's observable state holders (renamed package holders): the members this app calls.
package holders

/** A value read and written through [value]. */
class StateValue(@Volatile var value: Any?)

/** A value held by a [ValueHolder]. */
open class HeldValue

/** Holds its current [HeldValue] in [current]. */
class ValueHolder(@JvmField val current: StateValue)
