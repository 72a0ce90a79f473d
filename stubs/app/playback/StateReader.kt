// Stand-in for a renamed UI-toolkit compiled lambda that reads a selection state's anchors (the value a state collection waits on).
package app.playback

class StateReader(private val state: SelectionState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.positions()
}
