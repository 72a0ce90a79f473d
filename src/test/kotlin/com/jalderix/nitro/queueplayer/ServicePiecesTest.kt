package com.jalderix.nitro.queueplayer

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.RemoteCommandHandler

/** The service's media-key handling, artwork URIs and sleep timer state. */
@RunWith(RobolectricTestRunner::class)
class ServicePiecesTest {
    private fun button(keyCode: Int, action: Int, eventTime: Long): Intent =
        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(eventTime, eventTime, action, keyCode, 0))

    @Test
    fun mediaKeysBecomePlayerCommandsOncePerPress() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val handler = RemoteCommandHandler({ player })
        val t = SystemClock.uptimeMillis()

        // The same press through the broadcast and then the session path toggles once.
        val down = button(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.ACTION_DOWN, t)
        assertTrue(handler.handleMediaButton(down, RemoteCommandDeduper.Channel.BROADCAST))
        assertTrue(handler.onMediaButton(down, RemoteCommandDeduper.Channel.SESSION_KEY))
        assertTrue(player.playWhenReady)
        println("Service: play/pause seen on two paths toggled once, playWhenReady=${player.playWhenReady}")

        // A later press pauses.
        assertTrue(handler.handleMediaButton(button(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_DOWN, t + 1000), RemoteCommandDeduper.Channel.SESSION_KEY))
        assertFalse(player.playWhenReady)

        // Keys that are not media transport keys are left to the caller.
        assertFalse(handler.handleMediaButton(button(KeyEvent.KEYCODE_A, KeyEvent.ACTION_DOWN, t + 2000), RemoteCommandDeduper.Channel.SESSION_KEY))
        assertFalse(handler.handleMediaButton(Intent(Intent.ACTION_MEDIA_BUTTON), RemoteCommandDeduper.Channel.SESSION_KEY))
        player.release()
    }

    @Test
    fun localArtworkIsServedThroughTheProvider() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = ArtworkContentProvider.getArtworkUri(Uri.fromFile(file))
        assertEquals("content", uri.scheme)
        assertEquals("top.powermusic.app.artwork", uri.authority)
        assertEquals(file.absoluteFile, ArtworkContentProvider.artworkFiles[uri.lastPathSegment])
        // The same file always gets the same URI; remote artwork stays as it is.
        assertEquals(uri, ArtworkContentProvider.getArtworkUri(Uri.parse(file.absolutePath)))
        val remote = Uri.parse("https://example.org/a.jpg")
        assertSame(remote, ArtworkContentProvider.getArtworkUri(remote))
        println("Service: artwork $file served as $uri")
    }

    @Test
    fun sleepTimerFinishesAndResets() {
        val timer = SleepTimerCore()
        timer.mode = SleepTimerCore.Mode.DURATION
        timer.endTimeMs = 5_000L
        timer.paused = true
        assertEquals(5_000L, timer.endAt)
        assertTrue(timer.armed)
        assertEquals(1.0, timer.fadeFor(30.0), 0.0)
        assertEquals(0.5, timer.fadeFor(5.0), 1e-9)
        timer.finish()
        assertEquals(SleepTimerCore.Mode.INACTIVE, timer.mode)
        assertTrue(timer.finished)
        assertEquals(null, timer.endAt)
        timer.reset()
        assertFalse(timer.finished)
    }
}
