// Stand-in for Expo UI's modifier helpers: the members this app calls.
package expo.modules.ui;

public final class ModifiersKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object configureScope(k1.C_2 c20) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
