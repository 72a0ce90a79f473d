// Stand-in for Expo UI's floating toolbar lambda: the members this app calls.
package expo.modules.ui;

public final class HorizontalFloatingToolbarViewKt$HorizontalFloatingToolbarContent$floatingActionButton$1$2 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
