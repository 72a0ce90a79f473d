// Stand-in for a Compose Material3 state (short name app.screens.J0_2): callers only pass it along, so it has no members.
package app.screens;

public final class J0_2 {
}
