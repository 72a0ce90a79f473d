// Stand-in for the Compose runtime's composition helpers (short name l0.f_2): the members this app calls.
package l0;

public final class f_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static int D(int value0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static void a(l0.r0_2 arg0, kotlin.jvm.functions.Function2 function21, l0.l_2 arg2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static void b(l0.r0_2[] r02s0, kotlin.jvm.functions.Function2 function21, l0.l_2 arg2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
