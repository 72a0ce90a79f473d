// Stand-in for react-native-screens' stack screen back-press callback (renamed package): the members this app calls.
package app.screens.stack

import androidx.activity.OnBackPressedCallback

/** A back press on a stack screen pops it: it counts as a native dismissal. */
internal class StackScreenBackPressedCallback(
    private val fragment: StackScreenFragment,
    private val screen: StackScreen,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        screen.isNativelyDismissed = true
        fragment.parentFragmentManager.popBackStack()
    }
}
