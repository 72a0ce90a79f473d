// Stand-in for the Compose UI Modifier (short name C0.s_2): callers only pass it along, so it has no members.
package C0;

public final class s_2 {
}
