// Stand-in for a Compose UI surface state (short name n1.Q_2): callers only pass it along, so it has no members.
package n1;

public final class Q_2 {
}
