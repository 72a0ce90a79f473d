// Stand-in for Expo UI's loading indicator composables: the members this app calls.
package expo.modules.ui;

public final class LoadingViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static float currentProgress(expo.modules.ui.state.ObservableState observableState0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static float targetProgress(expo.modules.ui.state.ObservableState observableState0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
