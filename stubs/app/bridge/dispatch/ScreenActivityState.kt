// Stand-in for react-native-screens' Screen.ActivityState (renamed).
package app.bridge.dispatch

enum class ScreenActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }
