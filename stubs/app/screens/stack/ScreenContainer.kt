// Stand-in for a react-native-screens screen type (renamed package): only held.
package app.screens.stack

open class ScreenContainer
