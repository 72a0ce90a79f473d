// Stand-in for a Compose UI layout type (short name a1.P_2): callers only pass it along, so it has no members.
package a1;

public final class P_2 {
}
