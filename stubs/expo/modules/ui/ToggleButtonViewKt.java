// Stand-in for Expo UI's toggle button composables: the members this app calls.
package expo.modules.ui;

/**
 * The four composables g, h, c and a throw UnsupportedOperationException in this stub, so no
 * toggle button is shown; Expo UI's own composables render the buttons instead.
 */
public final class ToggleButtonViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object g(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ToggleButtonProps toggleButtonProps1, kotlin.jvm.functions.Function1 function12, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object h(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ToggleButtonProps toggleButtonProps1, kotlin.jvm.functions.Function1 function12, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object c(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ToggleButtonProps toggleButtonProps1, kotlin.jvm.functions.Function1 function12, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ToggleButtonProps toggleButtonProps1, kotlin.jvm.functions.Function1 function12, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object f(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }

    public static Object d(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }

    public static Object e(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }

    public static Object b(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }
}
