// Stand-in for a Compose draw scope (short name L0.c_2): callers only pass it along, so it has no members.
package L0;

public final class c_2 {
}
