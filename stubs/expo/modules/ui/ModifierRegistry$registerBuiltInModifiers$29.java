// Stand-in for Expo UI's built-in modifier lambda: the members this app calls.
package expo.modules.ui;

public final class ModifierRegistry$registerBuiltInModifiers$29 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(D0.m_2 arg0, k1.C_2 c21) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
