// Stand-in for Expo modules core's TypedArrayTypeConverter: the members this app calls.
package expo.modules.kotlin.types;

public final class TypedArrayTypeConverter {
    private static final String MESSAGE = "This Expo internal is not part of this app build";

    public static Object convertTypedArray(expo.modules.kotlin.jni.JavaScriptTypedArray javaScriptTypedArray0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
