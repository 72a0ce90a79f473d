// Stand-in for Expo UI's surface composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

/**
 * b throws UnsupportedOperationException in this stub, unlike Expo UI's surface composable, which
 * renders.
 */
public final class SurfaceViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object b(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SurfaceProps surfaceProps1, Function0<Object> arg2, kotlin.jvm.functions.Function1 function13, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onClick(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object onToggle(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object d(kotlin.jvm.functions.Function1 function10, boolean flag1) {
        return function10.invoke(flag1);
    }
}
