// Stand-in for Compose UI's Placeable (short name a1.h0_2): callers only pass it along, so it has no members.
package a1;

public final class h0_2 {
    /** Width. */
    public int l;
    /** Height. */
    public int m;
}
