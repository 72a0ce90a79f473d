// Stand-in for a Compose composable content type (short name u.j0_2): the members this app calls.
package u;

public final class j0_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public void a(Object object0, l0.l_2 arg1, int value2) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
