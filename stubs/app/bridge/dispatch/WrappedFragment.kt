// Stand-in for react-native-screens' screen fragment (renamed): the members this app calls.
package app.bridge.dispatch

interface WrappedFragment : FragmentWrapper {
  val screen: Screen

  interface Screen {
    val activityState: ScreenActivityState?
  }
}
