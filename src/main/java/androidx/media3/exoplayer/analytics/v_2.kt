package androidx.media3.exoplayer.analytics

/**
 * R8-merged runnable (its name is not a media3 type): [kind] selects the work done on [target].
 * Its callers: CallbackAdapter posts kind 15 on a CastManager to the main thread after the Cast
 * SDK failed to initialise; ScreenOpAction hands one to a fragment transaction to run on commit.
 */
class v_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 15 (Cast SDK init failure on CastManager) is not here yet: CastManager is not
            // in the build.
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
