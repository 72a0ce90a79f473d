// Stand-in for a renamed library web view controller (webview.WebViewController): bridge is its JavaScript bridge.
package webview

interface WebViewController {
    val bridge: Bridge

    interface Bridge {
        fun onMessage(message: String, url: String?)

        fun getUrl(): String?
    }
}
