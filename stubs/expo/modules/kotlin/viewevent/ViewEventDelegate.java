// Stand-in for Expo modules core's ViewEventDelegate: callers only pass it along, so it has no members.
package expo.modules.kotlin.viewevent;

public final class ViewEventDelegate {
}
