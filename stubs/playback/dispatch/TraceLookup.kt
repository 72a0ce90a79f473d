// Stand-in for a renamed UI-toolkit internal (composition trace lookup): the members this app calls.
package playback.dispatch

class TraceLookup(val host: TraceHost)
