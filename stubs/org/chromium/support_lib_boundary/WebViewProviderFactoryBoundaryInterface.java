// Stand-in for the WebView support library's WebViewProviderFactoryBoundaryInterface: the members this app calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** The WebView provider's factory; each method hands back an invocation handler for a boundary interface. */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(android.webkit.WebView webView);

    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
