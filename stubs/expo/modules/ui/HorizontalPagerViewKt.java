// Stand-in for Expo UI's horizontal pager composables: the members this app calls.
package expo.modules.ui;

public final class HorizontalPagerViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object pagerEffect(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, l0.Z_2 z21, l0.B_2 b22) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    /**
     * Both pager builders throw in this stub, whereas Expo UI draws the horizontal pager and its
     * pages.
     */
    public static Object horizontalPagerContent(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.HorizontalPagerProps horizontalPagerProps1, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle2, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle3, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function1 function15, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function1 function17, kotlin.jvm.functions.Function1 function18, int value9, l0.l_2 arg10, int value11) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object horizontalPagerView(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.HorizontalPagerProps horizontalPagerProps1, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle2, expo.modules.kotlin.views.AsyncFunctionHandle asyncFunctionHandle3, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function1 function15, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function1 function17, kotlin.jvm.functions.Function1 function18, int value9, l0.l_2 arg10, int value11) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object pageCount(l0.Z_2 z20) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
