// Stand-in for Expo UI's docked search bar lambda: the members this app calls.
package expo.modules.ui;

public final class DockedSearchBarViewKt$DockedSearchBarContent$1$1 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(Y.g_2 arg0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
