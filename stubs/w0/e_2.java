// Stand-in for the Compose runtime's ComposableLambdaImpl (short name w0.e_2): the members this app calls.
package w0;

public final class e_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public void l(Object object0, l0.l_2 arg1, int value2) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void j(Object object0, Object object1, Object object2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void e(Object object0, Object object1, Object object2, Object object3, Object object4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
