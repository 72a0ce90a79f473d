// Stand-in for a renamed UI-toolkit internal (LayoutNode.LayoutState, obfuscated c1.B_2).
package c1

enum class B_2 { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
