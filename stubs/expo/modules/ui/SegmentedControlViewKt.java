// Stand-in for Expo UI's segmented control composables: the members this app calls.
package expo.modules.ui;

/**
 * Both methods throw UnsupportedOperationException in this stub; Expo UI's segmented rows render
 * instead.
 */
public final class SegmentedControlViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object b(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SingleChoiceSegmentedButtonRowProps singleChoiceSegmentedButtonRowProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.MultiChoiceSegmentedButtonRowProps multiChoiceSegmentedButtonRowProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
