// Stand-in for Expo UI's search bar lambda: the members this app calls.
package expo.modules.ui;

public final class SearchBarViewKt$SearchBarContent$inputField$1$2 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
