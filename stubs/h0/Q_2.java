// Stand-in for Compose Material's icon and string helpers (short name h0.Q_2): the members this app calls.
package h0;

public final class Q_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static P0.f_2 g;

    public static P0.f_2 h;

    public static String s(l0.l_2 arg0, int value1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
