// Stand-in for the reply step of Expo's LogBox web view wrapper (processMessageFromWebView): the members this app calls.
package expo.modules.logbox;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpoLogBoxWebViewWrapper$processMessageFromWebView$1 {
    private ExpoLogBoxWebViewWrapper$processMessageFromWebView$1() {
    }

    /** Replies to the message whose id and method the refs hold with its result. */
    public static Object handleResult(ExpoLogBoxWebViewWrapper wrapper, Ref.ObjectRef idRef, Ref.ObjectRef methodRef, String result) {
        reply(wrapper, idRef, methodRef, "result", result);
        return kotlin.Unit.INSTANCE;
    }

    /** Replies to the message whose id and method the refs hold with the error's message. */
    public static Object handleError(ExpoLogBoxWebViewWrapper wrapper, Ref.ObjectRef idRef, Ref.ObjectRef methodRef, Exception error) {
        reply(wrapper, idRef, methodRef, "error", String.valueOf(error.getMessage()));
        return kotlin.Unit.INSTANCE;
    }

    private static void reply(ExpoLogBoxWebViewWrapper wrapper, Ref.ObjectRef idRef, Ref.ObjectRef methodRef, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", idRef.element);
            json.put("method", methodRef.element);
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new LogBoxWebViewRunnable(wrapper, json.toString(), 0));
    }
}
