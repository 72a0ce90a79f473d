// Stand-in for Expo UI's tooltip lambda: the members this app calls.
package expo.modules.ui;

public final class TooltipViewKt$TooltipBoxContent$4 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
