// Stand-in for a Compose UI constraints type (short name z1.a_2): callers only pass it along, so it has no members.
package z1;

public final class a_2 {
}
