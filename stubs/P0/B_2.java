// Stand-in for Compose graphics' vertical-line-to path node (short name P0.B_2): the members this app calls.
package P0;

public final class B_2 {
    /** The absolute y the line ends at. */
    public final float y;

    public B_2(float y) {
        this.y = y;
    }
}
