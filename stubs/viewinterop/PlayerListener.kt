// Stand-in for the UI toolkit's ViewFactoryHolder (renamed viewinterop.PlayerListener): the members this app calls.
package viewinterop

import android.content.Context
import android.view.View

/** Holds a view made by a factory, with the update, reset and release blocks applied to it. */
class PlayerListener(context: Context, val hostedView: View) : SplashView(context, hostedView) {
    /** The layout node the holder sits in; invalidating it redraws the holder. */
    val layoutNode = HostNode(this)

    var updateBlock: (View) -> Unit = NoBlock
    var resetBlock: (View) -> Unit = NoBlock
    var releaseBlock: (View) -> Unit = NoBlock

    /** Runs the update block on the hosted view. */
    val update: () -> Unit = { updateBlock(hostedView) }
    val hasUpdateBlock: Boolean get() = updateBlock !== NoBlock

    companion object {
        private val NoBlock: (View) -> Unit = {}

        /** After release no block reaches the hosted view any more. */
        @JvmStatic
        fun onReleased(holder: PlayerListener) {
            holder.updateBlock = NoBlock
            holder.resetBlock = NoBlock
            holder.releaseBlock = NoBlock
        }
    }
}

class HostNode(private val holder: View) {
    fun invalidate() = holder.invalidate()
}
