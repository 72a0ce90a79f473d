// Stand-in for a renamed UI-toolkit compiled lambda selecting from an observer.
package player

class TrackSelector(@JvmField val kind: Int, @JvmField val owner: Any?)
