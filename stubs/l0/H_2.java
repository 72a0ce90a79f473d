// Stand-in for the Compose runtime's ComposerImpl (short name l0.H_2): the members this app calls.
package l0;

public final class H_2 implements l0.l_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    public boolean O(int value0, boolean flag1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void X(int value0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public boolean f(Object object0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public Object L() {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void i0(Object object0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void p(boolean flag0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public void R() {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
