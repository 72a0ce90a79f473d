// Stand-in for Expo UI's divider composables: the members this app calls.
package expo.modules.ui;

/**
 * Both builders throw here, whereas Expo UI draws a horizontal or vertical divider.
 */
public final class DividerViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object horizontalDividerContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.DividerProps dividerProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object verticalDividerContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.DividerProps dividerProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
