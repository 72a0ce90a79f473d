/*
 * Pushes one StackScreenFragment through a transaction built from the fragment manager, optionally
 * storing its screen key for the back stack, and throws if the fragment already belongs to another
 * manager.
 */
package screen

import executor.ScreenExecutor
import app.screens.stack.StackScreenFragment
import com.facebook.react.uimanager.B_2
import v2.N_2
import v2.V_2

internal class ScreenPushAction(
    private val screen: StackScreenFragment,
    private val transactionType: Int,
    private val addToBackStack: Boolean) : ScreenAction() {
    public override fun apply(fragmentManager: N_2, executor: ScreenExecutor) {
        val transaction = B_2.m(fragmentManager)
        if (addToBackStack) {
            val screenKey = screen.stackScreen.screenKey
            // When transaction.h is false the push throws before g and i are set, so this branch
            // leaves the transaction unchanged.
            if (!transaction.h) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.g = true
            transaction.i = screenKey
        }
        // Add the screen fragment, then make it the primary navigation fragment.
        transaction.h(transactionType, screen, null, 1)
        val attachedManager = screen.E
        // A null attached manager passes, so only a different non-null manager throws.
        if (attachedManager != null && attachedManager != transaction.r) {
            throw IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + screen.toString() + " is already attached to a FragmentManager.")
        }
        transaction.b(V_2(8, screen))
        transaction.e(true, true)
    }
}
