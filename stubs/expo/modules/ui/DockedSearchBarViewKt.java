// Stand-in for Expo UI's docked search bar composables: the members this app calls.
package expo.modules.ui;

public final class DockedSearchBarViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object onExpandedChange(Boolean boolean0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
