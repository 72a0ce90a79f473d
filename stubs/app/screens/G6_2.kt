// Stand-in for a renamed UI-toolkit draggable state (app.screens.G6_2): y is whether it is dragging, D the scrollable, C the scroll state.
package app.screens

interface G6_2 {
    val y: l0.j0_2<Boolean>
    val D: Any?
    val C: Any?
}
