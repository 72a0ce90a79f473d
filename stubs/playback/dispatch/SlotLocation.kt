// Stand-in for a renamed UI-toolkit internal: a group and an optional slot in the slot table.
package playback.dispatch

class SlotLocation(val group: Int, val slot: Int?)
