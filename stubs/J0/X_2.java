// Stand-in for a Compose graphics colour value (short name J0.X_2): callers only pass it along, so it has no members.
package J0;

public final class X_2 {
}
