package com.jalderix.nitro.queueplayer

import android.media.AudioFormat
import android.media.AudioTrack
import android.media.audiofx.DynamicsProcessing
import android.os.Looper
import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack

/** Equalizer, Visualizer and the audio chain, from the hybrid objects as the host creates them, with a tone playing. */
@RunWith(RobolectricTestRunner::class)
class AudioTest {
  /** Starts the player, runs [before] (the audio is decoded and written out at once under Robolectric), plays a tone. */
  private fun playTone(hz: Double = 1000.0, seconds: Double = 4.0, before: (TrackPlayer) -> Unit = {}): Pair<TrackPlayer, PlaybackService> {
    val (player, service) = PlayerRig.startPlayer()
    before(player)
    val states = CopyOnWriteArrayList<PlayerState>()
    player.onStateChange { state, _ -> states.add(state) }
    player.setQueue(arrayOf(track("tone", wav("tone.wav", seconds, hz))), null).get()
    player.play().get()
    idleUntil(10_000) { PlayerState.PLAYING in states }
    return player to service
  }

  /** The DynamicsProcessing effect on the audio session of the service's playing engine. */
  private fun effectOf(eq: Equalizer, service: PlaybackService): DynamicsProcessing {
    val session = service.engine.exoPlayer.audioSessionId
    return eq.nativeEqualizer.effects[session] as DynamicsProcessing
  }

  private fun DynamicsProcessing.gains() = List(10) { getPreEqBandByChannelIndex(0, it).gain.toDouble() }

  private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

  private fun <T> rejection(block: () -> T): Throwable? = runCatching { block() }.exceptionOrNull()

  @Test
  fun enabledStateReachesEffectAndListeners() {
    val (player, service) = playTone()
    val eq = Equalizer()
    val seen = CopyOnWriteArrayList<Boolean>()
    val unsubscribe = eq.onEnabledChange { seen.add(it) }
    eq.setEnabled(true).get()
    println("Equalizer enabled: isEnabled=${eq.isEnabled} listener=$seen effect=${effectOf(eq, service).enabled}")
    assertTrue(eq.isEnabled)
    assertTrue(effectOf(eq, service).enabled)
    eq.setEnabled(false).get()
    assertFalse(eq.isEnabled)
    assertFalse(effectOf(eq, service).enabled)
    unsubscribe()
    eq.setEnabled(true).get()
    assertEquals(listOf(false, true, false), seen.toList())
    player.destroy().get()
  }

  @Test
  fun bandGainsReachEffectAndFollowEngineSwap() {
    val (player, service) = playTone()
    val eq = Equalizer()
    val seen = CopyOnWriteArrayList<List<Double>>()
    eq.onBandChange { bands -> seen.add(bands.map { it.gainDb }) }
    eq.setBandGain(999.6, 6.0).get()
    assertEquals(1000.0, eq.bands[5].frequencyHz, 0.0)
    assertEquals(6.0, eq.bands[5].gainDb, 0.0)
    assertEquals(6.0, effectOf(eq, service).gains()[5], 1e-6)
    val noBand = rejection { eq.setBandGain(1234.0, 3.0).get() }
    println("Equalizer: gain on 1234 Hz -> $noBand")
    assertTrue(noBand is IllegalArgumentException)
    val gains = doubleArrayOf(1.0, 2.0, 3.0, 4.0, 5.0, -1.0, -2.0, -3.0, -4.0, -5.0)
    eq.setAllBandGains(gains).get()
    assertEquals(gains.toList(), eq.bands.map { it.gainDb })
    assertEquals(gains.toList(), effectOf(eq, service).gains())
    assertTrue(rejection { eq.setAllBandGains(DoubleArray(3)).get() } is IllegalArgumentException)
    assertEquals(List(10) { 0.0 }, seen.first())
    assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0, 6.0, 0.0, 0.0, 0.0, 0.0), seen[1])
    assertEquals(gains.toList(), seen.last())
    assertEquals(3, seen.size)

    // A new engine (the crossfade one) gets effects with the same gains and on/off state; the old effect is released.
    eq.setEnabled(true).get()
    val old = effectOf(eq, service)
    val oldEngine = service.engine
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 2000.0)).get()
    idleUntil(5_000) { service.engine !== oldEngine && eq.nativeEqualizer.effects.size == 2 }
    println("Equalizer after swap: engine ${service.engine.javaClass.simpleName} sessions ${eq.nativeEqualizer.effects.keys}")
    assertTrue(service.engine is CrossfadeEngine)
    assertFalse(old in eq.nativeEqualizer.effects.values)
    assertEquals((service.engine as CrossfadeEngine).audioSessionIds.toSet(), eq.nativeEqualizer.effects.keys.toSet())
    for (effect in eq.nativeEqualizer.effects.values) {
      assertEquals(gains.toList(), (effect as DynamicsProcessing).gains())
      assertTrue(effect.enabled)
    }
    player.destroy().get()
  }

  @Test
  fun presetsApplyResetAndCustomPresetsOutlastTheEqualizer() {
    val (player, service) = playTone()
    val eq = Equalizer()
    val builtins = AudioEqualizerPresets.PRESETS
    assertEquals(builtins.keys.toList(), eq.presets.map { it.name })
    assertTrue(eq.presets.all { it.builtin })
    eq.applyPreset("Bass Boost").get()
    val bass = builtins.getValue("Bass Boost").map { it.toDouble() }
    assertEquals(bass, eq.bands.map { it.gainDb })
    assertEquals(bass, effectOf(eq, service).gains())

    eq.setBandGain(16000.0, 4.5).get()
    val mine = bass.toMutableList().also { it[9] = 4.5 }
    eq.saveCustomPreset("Mine").get()
    idleMain() // the service applies the saved preset on its main thread
    assertEquals(mine, effectOf(eq, service).gains())
    eq.reset().get()
    idleMain()
    assertEquals(List(10) { 0.0 }, eq.bands.map { it.gainDb })
    assertEquals(List(10) { 0.0 }, effectOf(eq, service).gains())

    // A new Equalizer (as after a restart) lists the saved preset after the built-ins and applies it.
    val next = Equalizer()
    val saved = next.presets.last()
    println("Equalizer presets: ${next.presets.map { it.name }}")
    assertEquals("Mine", saved.name)
    assertFalse(saved.builtin)
    assertEquals(mine, saved.gains.toList())
    next.applyPreset("Mine").get()
    assertEquals(mine, effectOf(next, service).gains())
    next.deleteCustomPreset("Mine").get()
    idleMain()
    assertEquals(builtins.keys.toList(), next.presets.map { it.name })
    assertEquals(mine, effectOf(next, service).gains())
    val missing = rejection { next.applyPreset("Mine").get() }
    println("Equalizer: applying a deleted preset -> $missing")
    assertTrue(missing is IllegalStateException)
    assertEquals(mine, next.bands.map { it.gainDb })
    player.destroy().get()
  }

  /** Frequency of the strongest bin of a frame. */
  private fun peakHz(frame: VisualizerFrame): Double {
    val buffer = frame.fft.buffer.duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer()
    val magnitudes = FloatArray(buffer.remaining()).also { buffer.get(it) }
    val peak = magnitudes.indices.maxByOrNull { magnitudes[it] }!!
    return peak * frame.sampleRate / (magnitudes.size * 2)
  }

  @Test
  fun visualizerFramesPeakAtTheToneUntilUnsubscribed() {
    val visualizer = AtomicReference<Visualizer>()
    val frames = CopyOnWriteArrayList<VisualizerFrame>()
    val kept = CopyOnWriteArrayList<VisualizerFrame>()
    val errors = CopyOnWriteArrayList<VisualizerErrorReason>()
    var unsubscribe: () -> Unit = {}
    val (player, _) = playTone(hz = 1000.0) {
      visualizer.set(Visualizer())
      unsubscribe = visualizer.get().subscribe(VisualizerConfig(2048.0, 1.0, false), { frames.add(it) }, { errors.add(it) })
      visualizer.get().subscribe(VisualizerConfig(1024.0, 1.0, null), { kept.add(it) }, { errors.add(it) })
    }
    assertEquals(2.0, visualizer.get().subscriberCount, 0.0)
    idleUntil(10_000) { frames.size >= 3 }
    val peaks = frames.map { peakHz(it) }
    println("Visualizer: ${frames.size} frames, peaks ${peaks.distinct()} Hz, sampleRate ${frames.firstOrNull()?.sampleRate}")
    assertTrue(frames.size >= 3)
    // One bin is 44100 / 2048 = 21.5 Hz wide.
    assertTrue(peaks.all { kotlin.math.abs(it - 1000.0) < 22.0 })

    // After unsubscribing, audio played again (a seek back) reaches only the other subscriber.
    unsubscribe()
    assertEquals(1.0, visualizer.get().subscriberCount, 0.0)
    Thread.sleep(100) // a frame already handed to the callback executor may still land
    val count = frames.size
    val keptCount = kept.size
    player.seekTo(0.0).get()
    idleUntil(10_000) { kept.size > keptCount }
    println("Visualizer after unsubscribe: ${frames.size - count} frames, other subscriber ${kept.size - keptCount}")
    assertTrue(kept.size > keptCount)
    assertEquals(count, frames.size)
    assertTrue(errors.isEmpty())

    // With visualization turned off by configure, a subscriber gets the code's error reason.
    player.configure(PlayerRig.emptyConfig().copy(visualizationEnabled = false)).get()
    val off = CopyOnWriteArrayList<VisualizerErrorReason>()
    Visualizer().subscribe(VisualizerConfig(1024.0, 50.0, false), { frames.add(it) }, { off.add(it) })
    idleUntil(2_000) { off.isNotEmpty() }
    assertEquals(listOf(VisualizerErrorReason.VISUALIZATION_DISABLED), off.toList())
    player.destroy().get()
  }

  /** The PCM the engine writes to its AudioTrack (the end of the processor chain), as mono floats. */
  private class TrackOutput : ShadowAudioTrack.OnAudioDataWrittenListener {
    val samples = CopyOnWriteArrayList<Float>()
    @Volatile var sampleRate = 0

    override fun onAudioDataWritten(track: AudioTrack, bytes: ByteArray, format: AudioFormat) {
      sampleRate = format.sampleRate
      val data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
      val channels = format.channelCount
      val frames = ArrayList<Float>()
      while (data.remaining() >= channels * (if (format.encoding == AudioFormat.ENCODING_PCM_FLOAT) 4 else 2)) {
        var sum = 0f
        repeat(channels) { sum += if (format.encoding == AudioFormat.ENCODING_PCM_FLOAT) data.float else data.short / 32768f }
        frames.add(sum / channels)
      }
      samples.addAll(frames)
    }

    /** Tone frequency from the upward zero crossings of the middle half of the output. */
    fun toneHz(): Double {
      val all = samples.toList()
      val middle = all.subList(all.size / 4, all.size * 3 / 4)
      val crossings = (1 until middle.size).count { middle[it - 1] < 0f && middle[it] >= 0f }
      return crossings * sampleRate.toDouble() / middle.size
    }
  }

  @Test
  fun playbackSpeedKeepsThePitchWithPitchCorrection() {
    val output = TrackOutput()
    ShadowAudioTrack.addAudioDataListener(output)
    val (player, _) = playTone(hz = 1000.0, seconds = 4.0) {
      it.setPitchCorrectionMode(PitchCorrectionMode.MUSIC).get()
      it.setPlaybackSpeed(2.0).get()
    }
    idleUntil(5_000) { output.samples.size >= 80_000 }
    idleMain()
    val musicSeconds = output.samples.size / output.sampleRate.toDouble()
    val musicHz = output.toneHz()

    // VOICE keeps the pitch through Sonic; without pitch correction the same speed raises the tone by an octave.
    fun replayIn(mode: PitchCorrectionMode): Double {
      player.setPitchCorrectionMode(mode).get()
      output.samples.clear()
      player.seekTo(0.0).get()
      idleUntil(5_000) { output.samples.size >= 80_000 }
      return output.toneHz()
    }
    val voiceHz = replayIn(PitchCorrectionMode.VOICE)
    val noneHz = replayIn(PitchCorrectionMode.NONE)
    println("Speed 2: MUSIC ${"%.2f".format(musicSeconds)} s of output at $musicHz Hz; VOICE $voiceHz Hz; NONE $noneHz Hz")
    ShadowAudioTrack.removeAudioDataListener(output)
    assertEquals(2.0, musicSeconds, 0.25)
    assertEquals(1000.0, musicHz, 30.0)
    assertEquals(1000.0, voiceHz, 30.0)
    assertEquals(2000.0, noneHz, 60.0)
    player.destroy().get()
  }

  @Test
  fun crossfadeModeFadesIntoTheNextTrackAndGaplessSwapsBack() {
    val (player, service) = PlayerRig.startPlayer()
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 1000.0)).get()
    val engine = service.engine as CrossfadeEngine
    val outgoing = engine.currentPlayer
    val incoming = engine.otherPlayer
    val states = CopyOnWriteArrayList<PlayerState>()
    player.onStateChange { state, _ -> states.add(state) }
    player.setQueue(arrayOf(track("low", wav("low.wav", 30.0, 500.0)), track("high", wav("high.wav", 10.0, 1500.0))), null).get()
    player.play().get()
    idleUntil(10_000) { PlayerState.PLAYING in states }
    // Under Robolectric a track's end comes when the shadow AudioTrack has taken the writes (it
    // "plays" each write at once), not in time; so the crossfade is started here as TrackPlayer's
    // watch starts it near the end of a track.
    engine.startCrossfade(1000)

    // (ms of wall clock, outgoing volume, incoming volume) while both legs sound; the fade runs on System.nanoTime.
    val fade = ArrayList<Triple<Long, Float, Float>>()
    idleUntil(10_000) {
      if (incoming.volume > 0f && incoming.volume < 1f) fade.add(Triple(System.nanoTime() / 1_000_000, outgoing.volume, incoming.volume))
      engine.currentPlayer === incoming
    }
    val fadeMs = System.nanoTime() / 1_000_000 - (fade.firstOrNull()?.first ?: 0L)
    println("Crossfade: ${fade.size} samples over ~$fadeMs ms, (out, in) ${fade.map { "%.2f/%.2f".format(it.second, it.third) }.distinct()}")
    assertTrue(fade.size >= 3 && fade.any { it.third in 0.4f..0.9f })
    for ((_, out, inc) in fade) assertEquals(1.0, (out * out + inc * inc).toDouble(), 0.01) // equal power
    assertTrue(fade.zipWithNext().all { (a, b) -> b.second <= a.second && b.third >= a.third })
    assertTrue(fadeMs in 800L..2_500L)
    assertEquals(1f, incoming.volume)
    assertEquals(0f, outgoing.volume)
    assertFalse(outgoing.playWhenReady)
    assertEquals(1, incoming.currentMediaItemIndex)
    assertEquals(1.0, player.currentTrackIndex, 0.0)

    // GAPLESS swaps back to the standard engine, which takes the queue and the current track over.
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.GAPLESS, null)).get()
    assertTrue(service.engine is StandardEngine)
    assertEquals(2, service.engine.mediaItems.size)
    assertEquals(1, service.engine.exoPlayer.currentMediaItemIndex)
    player.destroy().get()
  }

  /** In crossfade mode TrackPlayer's watch fades every track end: in a new queue and after a skip back too. */
  @Test
  fun crossfadeModeFadesAtEveryTrackEnd() {
    val (player, service) = PlayerRig.startPlayer()
    val fadedFrom = ArrayList<Int>() // the queue index of each fade, as the engine starts it
    // Plays track [index] (30 s, silent) from 300 ms inside the watch's window (the fade's length and 400 ms before
    // its end) until a fade has started and ended, then pauses. Robolectric's audio output at times runs the rest of
    // a track out at once when it starts: a track that never played inside the window is played again, while one
    // that played there past a check (250 ms) and the start's wait (150 ms) with no fade fails.
    fun fadeOut(index: Int, fadeMs: Int) {
      val engine = service.engine as CrossfadeEngine
      val count = fadedFrom.size + 1
      repeat(10) {
        player.skipToIndex(index.toDouble()).get()
        player.seekTo(30 - (fadeMs + 300) / 1000.0).get()
        player.play().get()
        var fading = false
        var windowMs = 0L // how long the track played inside the window with no fade
        idleUntil(15_000) {
          if (engine.isCrossfading && !fading) fadedFrom.add(engine.currentPlayer.currentMediaItemIndex)
          fading = engine.isCrossfading
          if (!fading && engine.isPlaying && engine.duration - engine.position in 1..fadeMs + 400L) windowMs += 10
          if (fadedFrom.size == count) !fading else player.currentTrackIndex != index.toDouble()
        }
        player.pause().get()
        if (fadedFrom.size == count) return
        assertTrue("track $index played $windowMs ms inside the window without a fade", windowMs < 500)
      }
    }
    val tracks = List(5) { track("t$it", PlayerRig.silentWav("fade$it.wav", 30)) }
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 1500.0)).get()
    player.setQueue(tracks.take(2).toTypedArray(), null).get()
    fadeOut(0, 1500)
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 2500.0)).get()
    player.setQueue(tracks.drop(2).toTypedArray(), null).get()
    fadeOut(0, 2500)
    fadeOut(0, 2500) // skipped back to from index 1
    println("Crossfade: fades started from indices $fadedFrom")
    assertEquals(listOf(0, 0, 0), fadedFrom)
    player.destroy().get()
  }
}
