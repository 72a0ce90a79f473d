// Stand-in for a renamed UI-toolkit compiled lambda forwarding scroll deltas to its target.
package app.playback

class DeltaCallback(@JvmField val target: Any?, @JvmField val kind: Int)
