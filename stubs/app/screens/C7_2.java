// Stand-in for a Compose Material3 sheet type (short name app.screens.C7_2): callers only pass it along, so it has no members.
package app.screens;

public final class C7_2 {
    /** The selector colour. */
    public long b;
    /** The centre colour. */
    public long e;
}
