// Stand-in for Expo UI's ObservableState: callers only pass it along, so it has no members.
package expo.modules.ui.state;

public final class ObservableState {
}
