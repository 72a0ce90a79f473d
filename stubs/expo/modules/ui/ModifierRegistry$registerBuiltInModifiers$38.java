// Stand-in for Expo UI's built-in modifier lambda: the members this app calls.
package expo.modules.ui;

public final class ModifierRegistry$registerBuiltInModifiers$38 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(kotlin.jvm.functions.Function2 function20, boolean flag1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
