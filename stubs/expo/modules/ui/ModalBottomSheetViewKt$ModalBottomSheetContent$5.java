// Stand-in for Expo UI's modal bottom sheet lambda: the members this app calls.
package expo.modules.ui;

public final class ModalBottomSheetViewKt$ModalBottomSheetContent$5 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
