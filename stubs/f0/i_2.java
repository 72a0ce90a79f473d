// Stand-in for a Compose Material scaffold composable (short name f0.i_2): the members this app calls.
package f0;

import kotlin.jvm.functions.Function0;

public final class i_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void d(Function0<Object> arg0, C0.s_2 arg1, D1.z_2 arg2, w0.e_2 arg3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
