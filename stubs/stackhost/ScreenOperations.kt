// Stand-in for react-native-screens' stack screen operations (renamed package): the members this app calls.
package stackhost

import app.screens.stack.StackScreen

/** Attach [screen] to its stack at the next update. */
class ScreenAttachOperation(val screen: StackScreen)

/** Detach [screen] from its stack at the next update. */
class ScreenDetachOperation(val screen: StackScreen)
