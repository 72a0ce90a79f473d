// Stand-in for a Compose Material3 date picker state (short name app.screens.C1_2): callers only pass it along, so it has no members.
package app.screens;

public final class C1_2 {
}
