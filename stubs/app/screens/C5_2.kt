// Stand-in for a renamed UI-toolkit animation holder (app.screens.C5_2): two animatables, their specs and states.
package app.screens

class C5_2(
    @JvmField val start: u.b_2,
    @JvmField val end: u.b_2,
    @JvmField val startSpec: u.i_2,
    @JvmField val endSpec: u.i_2,
    @JvmField val startState: Any,
    @JvmField val endState: Any,
)
