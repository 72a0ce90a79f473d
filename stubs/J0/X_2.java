// Stand-in for a Compose graphics colour value (short name J0.X_2): callers only pass it along, so it has no members.
package J0;

public class X_2 {
    /** createOutline(size, layoutDirection, density). */
    public J0.O_2 createOutline(long size, Object layoutDirection, Object density) {
        throw new UnsupportedOperationException("The Compose UI toolkit is not part of this app build");
    }
}
