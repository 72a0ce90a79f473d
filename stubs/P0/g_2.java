// Stand-in for Compose graphics' PathBuilder (short name P0.g_2): the members this app calls; it records path nodes.
package P0;

import java.util.ArrayList;

public final class g_2 {
    /** The path's nodes, in the order they were added; callers add their own nodes here too. */
    public final ArrayList a = new ArrayList();

    public g_2(int unused) {
    }

    /** One recorded path command (SVG letter; lower case is relative) and its values. */
    public static final class Node {
        public final char command;
        public final float[] values;

        Node(char command, float... values) {
            this.command = command;
            this.values = values;
        }
    }

    /** Move to (x, y). */
    public final void f(float x, float y) {
        a.add(new Node('M', x, y));
    }

    /** Horizontal line by dx. */
    public final void c(float dx) {
        a.add(new Node('h', dx));
    }

    /** Line to (x, y). */
    public final void d(float x, float y) {
        a.add(new Node('L', x, y));
    }

    /** Line by (dx, dy). */
    public final void e(float dx, float dy) {
        a.add(new Node('l', dx, dy));
    }

    /** Vertical line by dy. */
    public final void g(float dy) {
        a.add(new Node('v', dy));
    }

    /** Cubic curve by two relative control points and a relative end point. */
    public final void b(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        a.add(new Node('c', dx1, dy1, dx2, dy2, dx3, dy3));
    }

    /** Close the current subpath. */
    public final void a() {
        a.add(new Node('z'));
    }
}
