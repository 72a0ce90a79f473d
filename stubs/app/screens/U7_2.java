// Stand-in for the Compose Material3 modal bottom sheet composable (short name app.screens.U7_2): the members this app calls.
package app.screens;

public final class U7_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public static void i(C0.s_2 arg0, app.screens.W7_2 w721, app.screens.C7_2 c722, a1.Q_2 q23, J0.X_2 x24, J0.X_2 x25, l0.l_2 arg6, int value7) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
