// Stand-in for a renamed UI-toolkit internal (the composition slot table): the members this app calls.
package playback.dispatch

interface SlotTable {
  val groupCount: Int

  fun openReader(): SlotReader
}
