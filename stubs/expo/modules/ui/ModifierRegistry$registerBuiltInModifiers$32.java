// Stand-in for Expo UI's built-in modifier lambda: the members this app calls.
package expo.modules.ui;

public final class ModifierRegistry$registerBuiltInModifiers$32 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(z1.c_2 arg0, kotlin.jvm.functions.Function2 function21, z1.l_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
