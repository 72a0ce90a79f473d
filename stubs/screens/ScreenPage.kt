// Stand-in for react-native-screens' screen fragment (renamed): the members this app calls.
package screens

interface ScreenPage {
    fun screen(): Screen

    interface Screen {
        val activityState: ScreenActivityState?
    }
}
