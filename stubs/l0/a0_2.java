// Stand-in for a Compose runtime state type (short name l0.a0_2): callers only pass it along, so it has no members.
package l0;

public final class a0_2 {
}
