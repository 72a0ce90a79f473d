// Stand-in for expo-fetch's NativeResponse: the members this app calls.
package expo.modules.fetch;

public final class NativeResponse {
    public static String describeState(expo.modules.fetch.ResponseState responseState0) {
        return String.valueOf(responseState0);
    }
}
