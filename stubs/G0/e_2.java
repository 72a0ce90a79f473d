// Stand-in for a Compose graphics outline scope (short name G0.e_2): callers only pass it along, so it has no members.
package G0;

public final class e_2 {
}
