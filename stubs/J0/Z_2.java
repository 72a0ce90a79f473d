// Stand-in for Compose graphics' SolidColor brush (short name J0.Z_2): the members this app calls; it holds its colour.
package J0;

public final class Z_2 {
    /** The colour, packed as J0.t_2 packs it. */
    public final long value;

    public Z_2(long value) {
        this.value = value;
    }
}
