// Stand-in for a renamed UI-toolkit compiled lambda applying a link style.
package app.playback

class StyleLambda(@JvmField val flag: Any?, @JvmField val range: Any?, @JvmField val style: Any?, @JvmField val kind: Int)
