// Stand-in for Expo UI's modal bottom sheet composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class ModalBottomSheetViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    /**
     * This throws in this stub, whereas Expo UI shows the modal bottom sheet.
     */
    public static Object modalBottomSheetContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ModalBottomSheetViewProps modalBottomSheetViewProps1, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle2, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle3, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle4, Function0<Object> arg5, int value6, l0.l_2 arg7, int value8) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
