// Stand-in for the UI toolkit's semantics setters (obfuscated k1.z_2): each sets its value on the receiver.
package k1

object z_2 {
    @JvmField val contentDescription = x_2.Key("contentDescription")
    @JvmField val role = x_2.Key("role")
    @JvmField val onClick = x_2.Key("onClick")
    @JvmField val traversalIndex = x_2.Key("traversalIndex")
    @JvmField val selected = x_2.Key("selected")

    @JvmStatic fun f(receiver: C_2, description: String) = receiver.e(contentDescription, description)

    @JvmStatic fun l(receiver: C_2, role: Int) = receiver.e(this.role, role)

    @JvmStatic fun b(receiver: C_2, action: Any?) = receiver.e(onClick, action)

    @JvmStatic fun q(receiver: C_2, index: Float) = receiver.e(traversalIndex, index)

    @JvmStatic fun m(receiver: C_2, selected: Boolean?) = receiver.e(this.selected, selected)
}
