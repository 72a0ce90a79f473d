// Stand-in for a Compose graphics layer (short name M0.b_2): callers only pass it along, so it has no members.
package M0;

public final class b_2 {
}
