// Stand-in for a Compose UI density type (short name z1.c_2): callers only pass it along, so it has no members.
package z1;

public final class c_2 {
}
