// Stand-in for Expo modules core's AsyncFunctionHandle: callers only pass it along, so it has no members.
package expo.modules.kotlin.views;

public final class AsyncFunctionHandle {
}
