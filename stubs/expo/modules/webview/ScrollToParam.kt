// Stand-in for Expo WebView's scroll-to parameters.
package expo.modules.webview

class ScrollToParam(@JvmField val x: Int, @JvmField val y: Int, @JvmField val animated: Boolean)
