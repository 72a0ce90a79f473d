// Stand-in for Expo UI's EnterTransitionRecord: callers only pass it along, so it has no members.
package expo.modules.ui;

public final class EnterTransitionRecord {
}
