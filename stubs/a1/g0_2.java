// Stand-in for Compose UI's placement scope (short name a1.g0_2): the members this app calls.
package a1;

public final class g0_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void g(a1.g0_2 arg0, a1.h0_2 arg1, int value2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
