// Stand-in for a renamed UI-toolkit internal (layout node factory and setters): the keys this app passes.
package node

object NodeUpdaters {
    @JvmField val factory: Any = "node.factory"
    @JvmField val setPolicy: Any = "node.setMeasurePolicy"
    @JvmField val setLocals: Any = "node.setCompositionLocals"
    @JvmField val setHash: Any = "node.setCompositeKeyHash"
    @JvmField val applyHash: Any = "node.applyCompositeKeyHash"
    @JvmField val setModifier: Any = "node.setModifier"
}
