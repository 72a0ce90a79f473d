// Stand-in for Compose UI's placement scope (short name a1.g0_2): the members this app calls.
package a1;

public class g0_2 {
    /** Dp to whole pixels. */
    public int R(float dp) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    /** An alignment line's position, or [fallback]. */
    public float b(Object line, float fallback) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    /** place(placeable, x, y). */
    public static void j(a1.g0_2 scope, a1.h0_2 placeable, int x, int y) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void g(a1.g0_2 arg0, a1.h0_2 arg1, int value2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
