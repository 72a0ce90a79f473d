// Stand-in for Expo UI's SegmentedButtonProps: callers only pass it along, so it has no members.
package expo.modules.ui;

public final class SegmentedButtonProps {
}
