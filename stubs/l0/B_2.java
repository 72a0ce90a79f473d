// Stand-in for a Compose runtime effect scope (short name l0.B_2): callers only pass it along, so it has no members.
package l0;

public final class B_2 {
}
