// Stand-in for a Compose UI size type (short name z1.l_2): callers only pass it along, so it has no members.
package z1;

public final class l_2 {
}
