// Stand-in for a Compose Material3 sheet state (short name app.screens.W7_2): callers only pass it along, so it has no members.
package app.screens;

public final class W7_2 {
}
