// Stand-in for MediaRouter's pending route transfer (obfuscated I2.A_2): the members this app calls.
package I2;

import java.util.Collection;

public class A_2 {
    /** The controller of the route being left. */
    public r_2 a;
    /** Finished. */
    public boolean i;
    /** Cancelled. */
    public boolean j;
    public final e_2 owner;
    public final C_2 toRoute;
    public final q_2 fromController;
    public final int reason;
    public final boolean sync;
    public final C_2 fromRoute;
    public final Collection<?> members;

    public A_2(e_2 owner, C_2 toRoute, q_2 fromController, int reason, boolean sync, C_2 fromRoute, Collection<?> members) {
        this.owner = owner;
        this.toRoute = toRoute;
        this.fromController = fromController;
        this.reason = reason;
        this.sync = sync;
        this.fromRoute = fromRoute;
        this.members = members;
    }

    /** finishTransfer: makes the new route the selected one. */
    public void a() {
        if (i || j) {
            return;
        }
        i = true;
        owner.d = toRoute;
    }
}
