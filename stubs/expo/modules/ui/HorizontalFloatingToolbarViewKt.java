// Stand-in for Expo UI's floating toolbar composables: the members this app calls.
package expo.modules.ui;

public final class HorizontalFloatingToolbarViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object slotContent(expo.modules.ui.SlotView slotView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
