/*
 * Wraps a remote Cast player so that Media3 sees a 0..30 device volume it can read and change.
 * Reads take a 0..1 value from volumeSource and raise it to the power 0.4. Writes send level/30
 * raised to the power 2.5 to volumeSink, which is the exact inverse, so an echoed value reads back
 * as the same step. A written level is cached and shown for 1.5 s before the source is read again,
 * which hides the delay until the remote device reports the new volume.
 */
package app.cast

import android.os.SystemClock
import androidx.media3.cast.RemoteCastPlayer
import androidx.media3.common.DeviceInfo
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * ForwardingPlayer that exposes volume commands (23/33/34) in available commands
 * and returns deviceVolume from the volume source.
 */
@UnstableApi
internal class CastVolumePlayer(
    player: RemoteCastPlayer,
    routingControllerId: String?,
    private val volumeSink: PlayerStateCallback,
    private val volumeSource: () -> Any?,
) : ForwardingPlayer(player) {

    /**
     * The fixed 0..30 range matches the scale that getDeviceVolume and applyVolume both use.
     */
    private val deviceInfo: DeviceInfo =
        DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_REMOTE)
            .setMinVolume(0)
            .setMaxVolume(30)
            .apply { if (routingControllerId != null) setRoutingControllerId(routingControllerId) }
            .build()

    @Volatile
    private var cachedVolume: Int = -1

    @Volatile
    private var lastUpdateTimeMs: Long = 0L

    override fun getDeviceInfo(): DeviceInfo = deviceInfo

    override fun getDeviceVolume(): Int {
        val vol = (volumeSource() as Number).toFloat()
        // A locally set volume wins for 1.5 s before the source value is read again.
        if (!vol.isNaN() && (cachedVolume < 0 || SystemClock.elapsedRealtime() - lastUpdateTimeMs > 1500L)) {
            val normalizedVolume: Int = if (vol.isNaN()) {
                0
            } else {
                val clamped = vol.coerceIn(0f, 1f)
                val curved = clamped.pow(0.4f)
                (curved * 30).roundToInt().coerceIn(0, 30)
            }
            cachedVolume = normalizedVolume
        }
        val volume = cachedVolume
        return if (volume >= 0) volume else 0
    }

    @Deprecated("Deprecated in Java")
    override fun decreaseDeviceVolume() {
        // Steps are relative to the displayed level, so repeated steps within the 1.5 s window
        // build on the cached value.
        applyVolume(deviceVolume - 1)
    }

    @Deprecated("Deprecated in Java")
    override fun increaseDeviceVolume() {
        applyVolume(deviceVolume + 1)
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceVolume(volume: Int) {
        applyVolume(volume)
    }

    override fun decreaseDeviceVolume(flags: Int) {
        applyVolume(deviceVolume - 1)
    }

    override fun increaseDeviceVolume(flags: Int) {
        applyVolume(deviceVolume + 1)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        applyVolume(volume)
    }

    private fun applyVolume(volume: Int) {
        val level = volume.coerceIn(0, 30)
        cachedVolume = level
        lastUpdateTimeMs = SystemClock.elapsedRealtime()
        // For example, level 15 gives 0.5, and 0.5^2.5 ≈ 0.177 is sent to the sink.
        val normalized = (level.coerceIn(0, 30).toFloat() / 30)
        val curvedUi = normalized.toDouble().pow(2.5).toFloat()
        volumeSink(curvedUi)
    }

    override fun isCommandAvailable(command: Int): Boolean =
        command in VOLUME_COMMANDS || super.isCommandAvailable(command)

    override fun getAvailableCommands(): Player.Commands =
        Player.Commands.Builder()
            .addAll(super.getAvailableCommands())
            .add(Player.COMMAND_GET_DEVICE_VOLUME)
            .add(Player.COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS)
            .add(Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS)
            .build()

    companion object {
        private val VOLUME_COMMANDS: Set<Int> = setOf(
            Player.COMMAND_GET_DEVICE_VOLUME,
            Player.COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS,
            Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS,
        )
    }
}
