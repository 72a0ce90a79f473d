// Stand-in for Expo's DomWebView: a WebView; c is the scroll body it posts.
package expo.modules.webview

import android.content.Context
import android.webkit.WebView

open class DomWebView(context: Context) : WebView(context) {
    companion object {
        /** Scrolls [view] to [param]'s position. */
        @JvmStatic
        fun c(param: ScrollToParam, view: DomWebView) {
            view.scrollTo(param.x, param.y)
        }
    }
}
