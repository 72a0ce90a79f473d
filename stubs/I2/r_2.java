// Stand-in for MediaRouter's RouteController (obfuscated I2.r_2): the members this app calls.
package I2;

public class r_2 {
    /** The reason given to the last unselect, or -1. */
    public int unselectReason = -1;
    public boolean released;

    /** onUnselect(reason). */
    public void h(int reason) {
        unselectReason = reason;
    }

    /** onRelease. */
    public void d() {
        released = true;
    }
}
