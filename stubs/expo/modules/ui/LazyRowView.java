// Stand-in for Expo UI's LazyRowView: the members this app calls.
package expo.modules.ui;

public final class LazyRowView {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object buildItems(expo.modules.ui.LazyRowView lazyRowView0, expo.modules.kotlin.views.ComposableScope composableScope1, H.y_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
