// Stand-in for a Compose Material3 composable (short name app.screens.y7_2): the members this app calls.
package app.screens;

public final class y7_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void a(n1.Q_2 q20, w0.e_2 arg1, l0.l_2 arg2, int value3) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
