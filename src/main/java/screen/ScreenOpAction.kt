/*
 * Applies one screen operation picked by opType: 0 gives a transaction built from the fragment
 * manager the target as a nullable KindRunnable, and any other value reads a screen key from the
 * target and hands it to the manager.
 */
package screen

import com.jalderix.nitro.queueplayer.KindRunnable

import app.screens.stack.StackScreenFragment

import com.facebook.react.uimanager.B_2

import executor.ScreenExecutor

import v2.L_2
import v2.N_2

internal class ScreenOpAction(val opType: Int, val target: Any?) : ScreenAction() {
    public override fun apply(fragmentManager: N_2, executor: ScreenExecutor) {
        when (opType) {
            0 -> {
                val transaction = B_2.m(fragmentManager)
                transaction.k(false, target as KindRunnable?)
                transaction.e(true, true)
            }

            // Other kinds act on the stack entry named by the screen key.
            else -> {
                // Any target that is not a StackScreenFragment, null included, throws here.
                val screen = target as StackScreenFragment
                val screenKey = screen.stackScreen.screenKey
                fragmentManager.x(L_2(fragmentManager, screenKey, -1), false)
            }
        }
    }
}
