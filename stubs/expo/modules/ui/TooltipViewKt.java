// Stand-in for Expo UI's tooltip composables: the members this app calls.
package expo.modules.ui;

/**
 * a throws UnsupportedOperationException here; Expo UI's tooltip box renders.
 */
public final class TooltipViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.TooltipBoxViewProps tooltipBoxViewProps1, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle2, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle3, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
