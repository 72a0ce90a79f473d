// Stand-in for a Compose graphics outline scope (short name G0.e_2): callers only pass it along, so it has no members.
package G0;

public class e_2 {
    /** The cache's draw parameters. */
    public G0.e_2.Params l;

    /** onDrawBehind: records [draw] as the result. */
    public Object a(G0.d_2 draw) {
        throw new UnsupportedOperationException("The Compose UI toolkit is not part of this app build");
    }

    /** The size and layout direction of the area drawn. */
    public static class Params {
        public Object layoutDirection;

        /** The packed size. */
        public long i() {
            throw new UnsupportedOperationException("The Compose UI toolkit is not part of this app build");
        }
    }
}
