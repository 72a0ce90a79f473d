// Stand-in for Expo UI's CircularWavyProgressIndicatorProps: callers only pass it along, so it has no members.
package expo.modules.ui;

public final class CircularWavyProgressIndicatorProps {
}
