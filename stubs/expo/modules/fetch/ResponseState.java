// Stand-in for expo-fetch's ResponseState: callers only pass it along, so it has no members.
package expo.modules.fetch;

public final class ResponseState {
}
