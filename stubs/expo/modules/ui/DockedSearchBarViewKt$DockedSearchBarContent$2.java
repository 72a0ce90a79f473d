// Stand-in for Expo UI's docked search bar lambda: the members this app calls.
package expo.modules.ui;

public final class DockedSearchBarViewKt$DockedSearchBarContent$2 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(String string0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
