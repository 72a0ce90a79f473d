// Stand-in for a renamed UI-toolkit internal: the frames found for a value and the trace name.
package playback.dispatch

class TraceResult(val frames: List<Any?>, val name: String?)
