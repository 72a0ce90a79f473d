package app.tabs.callbacks

import android.graphics.drawable.Drawable
import app.tabs.TabsContainer
import app.tabs.TabsScreen
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager

// One callback class for several call sites; [kind] picks the branch to run.
class TabsDispatcher(
    private val target: TabsContainer,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * p1 must have the type the chosen branch casts to, or ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Compares by reference identity, not equals.
            0 -> (p1 as TabsScreen).container === target
            1 -> p1 as TabsContainer === target
            2 -> TabsScreenViewManager.a(target, p1 as Drawable)
            else -> TabsScreenViewManager.b(target, p1 as Drawable)
        }
}
