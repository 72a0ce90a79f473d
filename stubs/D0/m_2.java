// Stand-in for a Compose UI modifier element (short name D0.m_2): callers only pass it along, so it has no members.
package D0;

public final class m_2 {
}
