// Stand-in for a Compose UI layout coordinates type (short name a1.x_2): callers only pass it along, so it has no members.
package a1;

public final class x_2 {
}
