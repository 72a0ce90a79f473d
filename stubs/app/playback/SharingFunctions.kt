// Stand-in for a renamed kotlinx.coroutines sharing helper: emits the commands [started] gives for a subscriber count.
package app.playback

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<SharingCommand>.emitCommands(started: SharingStarted, count: Int) {
    emitAll(started.command(MutableStateFlow(count)))
}
