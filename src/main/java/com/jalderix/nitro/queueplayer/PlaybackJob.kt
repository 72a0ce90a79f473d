/*
 * Runs one of several unrelated jobs as a suspend function, chosen by caseIndex. Each case casts
 * target to the type it needs, so a target of the wrong type throws ClassCastException. Case 0
 * calls a callback, case 1 empties the media cache, case 2 posts the cache status, case 3 opens a
 * text classification session, and any other index runs a ScreenTask.
 */
package com.jalderix.nitro.queueplayer

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import kotlinx.coroutines.CoroutineScope
import screens.ScreenTask
import screens.ScreenTaskImpl
import app.text.TextClassifierHolder
import app.text.TextViewKind

// One coroutine body per caseIndex; only case 3 yields a value other than Unit.
class PlaybackJob(private val target: Any?, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> (target as () -> Unit).invoke()

            1 -> {
                val cache = target as MediaCache
                val simpleCache = cache.cache
                // Keys are copied into a list before removal starts. If reading the keys fails,
                // nothing is removed and known stays as it is.
                runCatching { simpleCache.keys.toList() }.onSuccess { keys ->
                    // Stop at the first key that cannot be removed and leave the index untouched.
                    for (k in keys) runCatching { simpleCache.removeResource(k) }.onFailure { return Unit }
                    cache.known.clear()
                }
            }

            2 -> {
                val player = target as TrackPlayer
                val status = player.getCacheStatus()
                // The status is read on the calling dispatcher, and only its delivery is posted to
                // the main thread.
                player.mainHandler.post(DispatchTask(player, status, 6))
            }

            3 -> {
                val holder = target as TextClassifierHolder
                val ctx = holder.context
                val kind = holder.kind
                val tcm = ctx.getSystemService(TextClassificationManager::class.java)
                val slot = when (kind) {
                    TextViewKind.EDIT_TEXT -> TextClassificationContext.Builder(ctx.packageName, "edittext")
                    TextViewKind.TEXT_VIEW -> TextClassificationContext.Builder(ctx.packageName, "textview")
                }.build()
                // The !! throws NullPointerException if the system service is unavailable.
                // Otherwise the new session is stored on the holder and also returned.
                val classifier = tcm!!.createTextClassificationSession(slot)
                holder.session = classifier
                return classifier
            }

            else -> ((target as ScreenTask) as ScreenTaskImpl).run()
        }
        return Unit
    }
}
