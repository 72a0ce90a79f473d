// Stand-in for Expo's DOM web view scroll request (ScrollToParam): where to scroll.
package expo.modules.webview

class ScrollToParam(val x: Int, val y: Int, val animated: Boolean)
