// Stand-in for Expo UI's segmented button composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

/**
 * c and a throw UnsupportedOperationException in this stub, whereas Expo UI's segmented button
 * composables render.
 */
public final class SegmentedButtonViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object c(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SegmentedButtonProps segmentedButtonProps1, Function0<Object> arg2, kotlin.jvm.functions.Function1 function13, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SegmentedButtonProps segmentedButtonProps1, Function0<Object> arg2, kotlin.jvm.functions.Function1 function13, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object b(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }
}
