// Stand-in for UI-toolkit press and insets nodes (renamed package foundation): the members this app calls.
package foundation

import node.LocalKey
import node.LocalsNode

/** A node run on press. */
class PressNode(@JvmField var onPress: (() -> Any?)?)

/** Insets on four sides. */
class Insets(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)

/** Insets as resolved for one node. */
class ResolvedInsets(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)

/** The local providing the insets; none by default. */
object LocalInsets {
    @JvmField
    val current = LocalKey(null)
}

/** A node reading the provided insets. */
class InsetsNode : LocalsNode() {
    @JvmField
    var insets: Insets? = null

    @JvmField
    var resolvedInsets: ResolvedInsets? = null
}
