// Stand-in for a Compose navigation state (short name h0.I_2): callers only pass it along, so it has no members.
package h0;

public final class I_2 {
}
