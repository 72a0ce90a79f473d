// Stand-in for Expo modules core's FunctionalComposableScope: callers only pass it along, so it has no members.
package expo.modules.kotlin.views;

public class FunctionalComposableScope {
}
