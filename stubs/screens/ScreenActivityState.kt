// Stand-in for react-native-screens' Screen.ActivityState (renamed): the values this app compares.
package screens

enum class ScreenActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }
