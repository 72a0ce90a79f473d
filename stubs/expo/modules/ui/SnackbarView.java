// Stand-in for Expo UI's SnackbarView: the members this app calls.
package expo.modules.ui;

public final class SnackbarView {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object j(expo.modules.ui.SnackbarView snackbarView0, expo.modules.kotlin.views.ComposableScope composableScope1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
