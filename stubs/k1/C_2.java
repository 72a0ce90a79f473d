// Stand-in for a Compose UI modifier scope (short name k1.C_2): callers only pass it along, so it has no members.
package k1;

public final class C_2 {
}
