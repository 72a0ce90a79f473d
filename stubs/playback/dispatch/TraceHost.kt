// Stand-in for a renamed UI-toolkit internal (a composition with a slot table): the members this app calls.
package playback.dispatch

interface TraceHost {
  val table: SlotTable
  val traceName: String?

  fun parentFrames(): List<Any?>
}
