// Stand-in for Expo's dev-only LogBox web view wrapper: the members this app calls.
package expo.modules.logbox;

import android.webkit.WebView;

import org.json.JSONObject;

public final class ExpoLogBoxWebViewWrapper {
    public final WebView webView;

    public ExpoLogBoxWebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    /** Delivers a message to the page as a DOM message event. */
    public static void dispatchMessage(ExpoLogBoxWebViewWrapper wrapper, String message) {
        dispatchScript(wrapper, "window.dispatchEvent(new MessageEvent('message', { data: " + JSONObject.quote(message) + " }));");
    }

    public static void dispatchScript(ExpoLogBoxWebViewWrapper wrapper, String script) {
        wrapper.webView.evaluateJavascript(script, null);
    }
}
