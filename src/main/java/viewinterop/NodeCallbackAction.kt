/*
 * Runs one PlayerListener callback chosen by kind: layout invalidation, update-block observation,
 * hierarchy-state saving, or the release, reset or update block. Kind 2 returns the filled
 * SparseArray, and the other kinds return Unit.
 */
package viewinterop

import android.os.Parcelable
import android.util.SparseArray

class NodeCallbackAction(val target: PlayerListener, val kind: Int) : () -> Any? {

	override fun invoke() : Any? = when (kind) {
		0 -> {
			target.layoutNode.invalidate()
			Unit
		}
		1 -> {
			// Re-observes only while an update block exists, the target is attached and the hosted
			// view is still parented directly to the target.
			if (target.hasUpdateBlock && target.isAttachedToWindow && target.view.parent === target) {
				val snapshotObserver = SplashView.snapshotObserver(target)
				val callback = UpdateCommitCallback.instance
				val update = target.update
				snapshotObserver.observer.observeReads(target, callback, update)
			}
			Unit
		}
		2 -> {
			val sparse = SparseArray<Parcelable>()
			target.hostedView.saveHierarchyState(sparse)
			sparse
		}
		3 -> {
			target.apply {
				this.releaseBlock.invoke(this.hostedView)
				PlayerListener.onReleased(this)
			}
			Unit
		}

		4 -> {
			target.apply {
				this.resetBlock.invoke(this.hostedView)
			}
			Unit
		}
		else -> {
			target.apply {
				this.updateBlock.invoke(this.hostedView)
			}
			Unit
		}
	}
}
