// Stand-in for the WebView support library's WebViewProviderFactory (obfuscated Y2.n_2): the members this app calls.
package Y2

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface n_2 {
    /** createWebView. */
    fun a(webView: u9.g_2): WebViewProviderBoundaryInterface?

    /** getWebViewFeatures. */
    fun c(): Array<String>?

    fun getStatics(): StaticsBoundaryInterface?

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface?
}
