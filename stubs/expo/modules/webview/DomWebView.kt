// Stand-in for Expo's DomWebView: c(param, view) scrolls the web view (DispatchTask 11).
package expo.modules.webview

import android.webkit.WebView

class DomWebView(val webView: WebView) {
    companion object {
        @JvmStatic
        fun c(param: ScrollToParam, view: DomWebView) {
            view.webView.scrollTo(param.x, param.y)
        }
    }
}
