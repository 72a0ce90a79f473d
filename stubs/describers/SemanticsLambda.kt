// Stand-in for a UI-toolkit merged semantics lambda (renamed describers.SemanticsLambda): the members this app calls.
package describers

import semantics.DrawScope
import semantics.Properties

/** Kind 15 sets [value] (a String) as the node's content description. */
class SemanticsLambda(@JvmField val value: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            15 -> (receiver as DrawScope)[Properties.contentDescription] = listOf(value as String)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
