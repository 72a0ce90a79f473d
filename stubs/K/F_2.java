// Stand-in for Compose Foundation's pager state (short name K.F_2): callers only pass it along, so it has no members.
package K;

public final class F_2 {
}
