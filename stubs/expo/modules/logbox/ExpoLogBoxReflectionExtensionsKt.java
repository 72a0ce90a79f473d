// Stand-in for Expo's LogBox reflection helpers: the members this app calls.
package expo.modules.logbox;

public final class ExpoLogBoxReflectionExtensionsKt {
    private static final String MESSAGE = "This Expo internal is not part of this app build";

    public static Object mapReflected(Object object0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
