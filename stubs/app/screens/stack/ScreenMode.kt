// Stand-in for react-native-screens' stack screen activity mode (renamed package): the members this app calls.
package app.screens.stack

enum class ScreenMode {
    DETACHED,
    ATTACHED,
}
