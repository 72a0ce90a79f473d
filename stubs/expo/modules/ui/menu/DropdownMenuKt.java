// Stand-in for Expo UI's dropdown menu composables: the members this app calls.
package expo.modules.ui.menu;

public final class DropdownMenuKt {
    private static final String MESSAGE = "This Expo internal is not part of this app build";

    public static Object mapComposeView(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
