package airplay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * What a connected AirPlay receiver takes besides audio: now-playing text, artwork, progress and
 * volume.
 */
interface AirplayControls {
    fun setMetadata(title: String, artist: String, album: String)

    fun setArtwork(bytes: ByteArray)

    fun setProgress(positionMs: Int, durationMs: Int)

    fun setVolume(volume: Float)

    /**
     * Loads the artwork at [url] and sends it as JPEG. Blocks while loading, so call it off the
     * main thread; a failed load is logged and nothing is sent.
     */
    fun updateArtwork(url: String) {
        val bytes = try {
            URL(url).openStream().use { it.readBytes() }
        } catch (e: Exception) {
            Log.w("AirplayControls", "Artwork load failed for $url: $e")
            return
        }
        val isJpeg = bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
        if (isJpeg) {
            setArtwork(bytes)
            return
        }
        // Receivers take JPEG, so other image formats are re-encoded.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            Log.w("AirplayControls", "Artwork at $url is not a decodable image")
            return
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        bitmap.recycle()
        setArtwork(out.toByteArray())
    }
}
