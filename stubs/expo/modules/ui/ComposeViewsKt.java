// Stand-in for Expo UI's row, column, box and flow row composables: the members this app calls.
package expo.modules.ui;

public final class ComposeViewsKt {
    /**
     * Each builder throws this message in this stub, whereas Expo UI lays out a row, column, box
     * or flow row.
     */
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object rowContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LayoutProps layoutProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object columnContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LayoutProps layoutProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object boxContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LayoutProps layoutProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object flowRowContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LayoutProps layoutProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
