// Stand-in for expo-fetch's NativeResponse: the members this app calls.
package expo.modules.fetch;

public final class NativeResponse {
    /** A state listener's step: when [state] is one of [states], [callback] gets it and true is returned. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean a(java.util.List states, kotlin.jvm.functions.Function1 callback, expo.modules.fetch.ResponseState state) {
        if (states.contains(state)) {
            callback.invoke(state);
            return true;
        }
        return false;
    }

    public static String describeState(expo.modules.fetch.ResponseState responseState0) {
        return String.valueOf(responseState0);
    }
}
