// Stand-in for Compose graphics' path fill types (short name P0.I_2): the members this app calls.
package P0;

public final class I_2 {
    /** Non-zero winding. */
    public static final int a = 0;
}
