// Stand-in for Expo UI's search bar composables: the members this app calls.
package expo.modules.ui;

public final class SearchBarViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object a(expo.modules.ui.UIComposableScope uIComposableScope0, expo.modules.ui.SlotView slotView1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
