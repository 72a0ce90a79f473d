// Stand-in for Compose graphics' Color constants (short name J0.t_2): the members this app calls.
package J0;

public final class t_2 {
    /** The packed colour. */
    public final long a;

    public t_2(long a) {
        this.a = a;
    }

    /** Opaque black: ARGB 0xFF000000 in the high 32 bits. */
    public static final long b = 0xFF000000L << 32;
}
