// Stand-in for the UI toolkit's OnCommitAffectingUpdate callback (renamed viewinterop.UpdateCommitCallback): the member NodeCallbackAction reads.
package viewinterop

object UpdateCommitCallback {
    /** A state read by the update block changed: the update runs again on the holder's thread. */
    @JvmField
    val instance: (PlayerListener) -> Unit = { holder ->
        val runUpdate = NodeCallbackAction(holder, 1)
        holder.post { runUpdate() }
    }
}
