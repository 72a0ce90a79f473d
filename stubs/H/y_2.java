// Stand-in for Compose Foundation's lazy list scope (short name H.y_2): callers only pass it along, so it has no members.
package H;

public final class y_2 {
}
