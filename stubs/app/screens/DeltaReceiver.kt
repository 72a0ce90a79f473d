// Stand-in for a renamed UI-toolkit receiver of scroll deltas.
package app.screens

fun interface DeltaReceiver {
    fun onDelta(delta: Float): Any?
}
