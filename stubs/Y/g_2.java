// Stand-in for a Compose Material search bar state (short name Y.g_2): callers only pass it along, so it has no members.
package Y;

public final class g_2 {
}
