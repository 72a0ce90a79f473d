// Stand-in for Compose Material3 composables (short name app.screens.B1_2): the members this app calls.
package app.screens;

import kotlin.jvm.functions.Function0;

public final class B1_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void i(Function0<Object> arg0, P0.f_2 arg1, String string2, C0.s_2 arg3, boolean flag4, l0.l_2 arg5, int value6, int value7) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static void m(app.screens.J0_2 j020, h0.I_2 i21, l0.l_2 arg2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
