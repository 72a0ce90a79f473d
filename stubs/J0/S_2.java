// Stand-in for a Compose graphics shape (short name J0.S_2): callers only pass it along, so it has no members.
package J0;

public final class S_2 {
}
