// Stand-in for Expo UI's switch composables: the members this app calls.
package expo.modules.ui;

/**
 * All three throw UnsupportedOperationException in this stub, whereas Expo UI's switch code does
 * not throw.
 */
public final class SyncSwitchViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object onCheckedChange(expo.modules.ui.state.ObservableState observableState0, expo.modules.ui.SyncSwitchProps syncSwitchProps1, Boolean boolean2) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object b(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SyncSwitchProps syncSwitchProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SyncSwitchProps syncSwitchProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
