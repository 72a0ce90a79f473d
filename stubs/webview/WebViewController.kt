// Stand-in for a renamed web view controller (webview.WebViewController): its JS bridge, which DispatchTask 17 hands a message with the page URL.
package webview

class WebViewController(val bridge: Bridge) {
    interface Bridge {
        fun onMessage(message: String, url: String?)
        fun getUrl(): String?
    }
}
