/*
 * Drives TrackPlayer the way the JS side does, one test per job. Each test gets a bound
 * PlaybackService and a configured player from PlayerRig, registers listeners that append to
 * thread-safe lists, then issues commands and waits on their promises with get(), which idles the
 * Robolectric main looper until the promise settles. Results that arrive later, such as state or
 * track changes, are awaited with idleUntil and a predicate before they are asserted. Engine-side
 * checks read the ExoPlayer through currentExoPlayer() or the service's engine and compare it with
 * TrackPlayer's own queue and index. Each test ends with destroy().
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TrackPlayer as JS drives it, job by job. */
@RunWith(RobolectricTestRunner::class)
class TrackPlayerTest {
  @Test
  fun configureQueuePlayAndSkip() {
    // The ready listener is registered through startPlayer's hook, which runs before configure()
    // is called, so it is already in place while configuring.
    val ready = CopyOnWriteArrayList<ServiceReadyReason>()
    val (player, _) = PlayerRig.startPlayer { it.onServiceReady { reason -> ready.add(reason) } }
    // CopyOnWriteArrayList lets callbacks append while the test thread reads and copies the lists.
    val states = CopyOnWriteArrayList<PlayerState>()
    val trackChanges = CopyOnWriteArrayList<Double>()
    val queueChanges = CopyOnWriteArrayList<QueueChangeReason>()
    player.onStateChange { state, _ -> states.add(state) }
    player.onTrackChange { _, index, _, _ -> trackChanges.add(index) }
    player.onQueueChange { _, _, reason -> queueChanges.add(reason) }

    val first = wav("first.wav")
    val second = wav("second.wav")
    // setQueue must fire exactly one SET_QUEUE change, and this is checked before anything else
    // edits the queue.
    player.setQueue(arrayOf(track("a", first), track("b", second)), null).get()
    assertEquals(listOf(QueueChangeReason.SET_QUEUE), queueChanges.toList())
    assertEquals(2, player.queue.get().size)

    player.play().get()
    // PLAYING reaches onStateChange only as the looper runs the engine, so it is awaited rather
    // than asserted straight after play().
    idleUntil(10_000) { PlayerState.PLAYING in states }
    println("TrackPlayer: states $states")
    assertTrue(PlayerState.PLAYING in states)

    player.skipToNext().get()
    // onTrackChange gives the index as a Double; 1.0 is the second track, b.
    idleUntil(10_000) { 1.0 in trackChanges }
    println("TrackPlayer: track changes $trackChanges")
    assertTrue(1.0 in trackChanges)
    // A delta of 0.0 demands exactly 1.0 from the Double currentTrackIndex.
    assertEquals(1.0, player.currentTrackIndex, 0.0)

    player.destroy().get()
  }

  /**
   * Null ids become "" so the queue compares with a plain list of strings.
   */
  private fun ids(player: TrackPlayer) = player.queue.get().map { it.id.orEmpty() }

  /**
   * Reads the media ids straight from the ExoPlayer, in item order, so a test can check that the
   * engine's playlist follows TrackPlayer's queue; the !! fails the test when no engine is
   * attached.
   */
  private fun engineIds(player: TrackPlayer): List<String> {
    val exo = player.currentExoPlayer()!!
    return (0 until exo.mediaItemCount).map { exo.getMediaItemAt(it).mediaId }
  }

  /** Job 2: the queue edits, each told to onQueueChange with its delta; the engine's items follow. */
  @Test
  fun queueEditsReportTheirDeltas() {
    val (player, _) = PlayerRig.startPlayer()
    val deltas = CopyOnWriteArrayList<Triple<QueueChangeDelta, Double, QueueChangeReason>>()
    player.onQueueChange { delta, index, reason -> deltas.add(Triple(delta, index, reason)) }
    val file = wav("q.wav", 1.0)
    player.setQueue(arrayOf(track("a", file), track("b", file), track("c", file)), null).get()

    // Appending d gives a b c d with the current index still 0; its delta is insertedAt 3, length
    // 4.
    player.addToQueue(arrayOf(track("d", file)), null).get()
    // Inserting e at 0 pushes the current track a from index 0 to 1, which onQueueChange reports
    // as the current index 1.
    player.addToQueue(arrayOf(track("e", file)), 0.0).get()
    assertEquals(listOf("e", "a", "b", "c", "d"), ids(player))
    assertEquals(1.0, player.currentTrackIndex, 0.0)

    // The current index (1) and a missing one (9) are not removed; index 3 is.
    player.removeFromQueue(doubleArrayOf(3.0, 1.0, 9.0)).get()
    // Counts the deltas after the removal that took out c, the item at index 3 of e a b c d.
    val afterRemove = deltas.size
    // A removal that removes nothing must emit no queue change, so the delta count stays the same.
    player.removeFromQueue(doubleArrayOf(9.0)).get()
    assertEquals(afterRemove, deltas.size)
    assertEquals(listOf("e", "a", "b", "d"), ids(player))

    // Moving the current track keeps it current at its new place.
    player.moveInQueue(1.0, 3.0).get()
    // a moves from index 1 to the end: e b d a.
    assertEquals(listOf("e", "b", "d", "a"), ids(player))
    assertEquals(3.0, player.currentTrackIndex, 0.0)
    assertEquals(ids(player), engineIds(player))
    // The engine's current item moves too, not only TrackPlayer's index.
    assertEquals(3, player.currentExoPlayer()!!.currentMediaItemIndex)

    player.clearQueue().get()
    assertEquals(emptyList<String>(), ids(player))
    // An empty queue has current index -1 and the engine holds no items.
    assertEquals(-1.0, player.currentTrackIndex, 0.0)
    assertEquals(0, player.currentExoPlayer()!!.mediaItemCount)
    // A queue built by addToQueue alone plays from its first track.
    player.addToQueue(arrayOf(track("f", file)), null).get()
    assertEquals(0.0, player.currentTrackIndex, 0.0)
    player.play().get()
    // A queue built only by addToQueue must still reach PLAYING.
    idleUntil(10_000) { player.state == PlayerState.PLAYING }
    assertEquals(PlayerState.PLAYING, player.state)

    for ((delta, index, reason) in deltas) {
      println("TrackPlayer: queue change $reason rev ${delta.revision} len ${delta.length} current $index " +
        "inserted ${delta.inserted.map { it.id }}@${delta.insertedAt} removed ${delta.removed.toList()} moved ${delta.movedFrom}->${delta.movedTo}")
    }
    // Seven changes in order: setQueue, two adds, the one effective remove, the move, the clear
    // and the last add; the removal of index 9 alone left no trace.
    val reasons = deltas.map { it.third }
    assertEquals(listOf(QueueChangeReason.SET_QUEUE, QueueChangeReason.ADD, QueueChangeReason.ADD,
      QueueChangeReason.REMOVE, QueueChangeReason.MOVE, QueueChangeReason.CLEAR, QueueChangeReason.ADD), reasons)
    // drop(1) skips SET_QUEUE and the destructuring names the next five deltas; the final ADD
    // stays unnamed.
    val (append, prepend, remove, move, clear) = deltas.drop(1).map { it.first }
    assertEquals(listOf("d"), append.inserted.map { it.id }); assertEquals(3.0, append.insertedAt, 0.0); assertEquals(4.0, append.length, 0.0)
    assertEquals(listOf("e"), prepend.inserted.map { it.id }); assertEquals(0.0, prepend.insertedAt, 0.0)
    assertEquals(1.0, deltas[2].second, 0.0)
    // removed holds the index before the removal (3, track c), and length is what is left: 5 − 1 =
    // 4.
    assertEquals(listOf(3.0), remove.removed.toList()); assertEquals(4.0, remove.length, 0.0)
    assertEquals(1.0, move.movedFrom, 0.0); assertEquals(3.0, move.movedTo, 0.0)
    assertEquals(0.0, clear.length, 0.0)
    // Sorting and dropping duplicates leaves the list unchanged only if the revisions strictly
    // increase from one change to the next.
    assertEquals(deltas.map { it.first.revision }.sorted().distinct(), deltas.map { it.first.revision })
    player.destroy().get()
  }

  /** Job 3: pause, stop, seekTo and the skips, with the skip capability and its listener; a skip past the end does nothing. */
  @Test
  fun transportCommandsAndSkipCapability() {
    val (player, _) = PlayerRig.startPlayer()
    val states = CopyOnWriteArrayList<Pair<PlayerState, StateChangeReason>>()
    val capabilities = CopyOnWriteArrayList<SkipCapability>()
    val trackChanges = CopyOnWriteArrayList<Pair<Double, TrackChangeReason>>()
    player.onStateChange { state, reason -> states.add(state to reason) }
    player.onSkipCapabilityChange { capabilities.add(it) }
    player.onTrackChange { _, index, reason, _ -> trackChanges.add(index to reason) }
    val file = wav("t.wav", 5.0)
    player.setQueue(arrayOf(track("a", file), track("b", file), track("c", file)), null).get()
    assertEquals(listOf(0.0 to TrackChangeReason.QUEUE_REPLACED), trackChanges.toList())
    // SkipCapability is read as (next, previous) here: index 0 of three tracks gives (true,
    // false), the last index gives (false, true).
    assertTrue(player.canSkipNext && !player.canSkipPrevious)

    player.play().get()
    idleUntil(10_000) { player.state == PlayerState.PLAYING }
    assertTrue(player.getIsSeekable())
    player.pause().get()
    // No idle wait follows, so the PAUSED/USER pair must already be recorded when pause()'s
    // promise settles.
    assertEquals(PlayerState.PAUSED to StateChangeReason.USER, states.last())

    player.seekTo(3.5).get()
    // The engine counts positions in ms: 3.5 s is 3500.
    idleUntil(5_000) { player.currentExoPlayer()!!.currentPosition == 3500L }
    assertEquals(3500L, player.currentExoPlayer()!!.currentPosition)
    // Past 3 s, skipToPrevious restarts the track (under load Robolectric's audio output can have
    // played the first track out before the pause).
    val index = player.currentTrackIndex
    player.skipToPrevious().get()
    // At 3.5 s the position goes back to 0 and the index stays.
    assertEquals(0L, player.currentExoPlayer()!!.currentPosition)
    assertEquals(index, player.currentTrackIndex, 0.0)

    player.skipToIndex(2.0).get()
    assertEquals(2.0, player.currentTrackIndex, 0.0)
    assertEquals(SkipCapability(false, true), player.skipCapability)
    // Index 7 lies beyond the three tracks, so neither TrackPlayer's index nor the engine's item
    // changes.
    player.skipToIndex(7.0).get()
    assertEquals(2.0, player.currentTrackIndex, 0.0)
    assertEquals(2, player.currentExoPlayer()!!.currentMediaItemIndex)
    // At position 0 of track 2, skipToPrevious moves back one track, and both skips become
    // possible.
    player.skipToPrevious().get()
    assertEquals(1.0, player.currentTrackIndex, 0.0)
    assertEquals(SkipCapability(true, true), player.skipCapability)

    player.play().get()
    player.seekTo(2.0).get()
    // stop() after play and a seek to 2 s must leave the player paused at position 0 on the same
    // item, 1.
    player.stop().get()
    idleUntil(5_000) { player.state == PlayerState.PAUSED }
    assertEquals(0L, player.currentExoPlayer()!!.currentPosition)
    assertEquals(1, player.currentExoPlayer()!!.currentMediaItemIndex)
        println("TrackPlayer: states $states")
    println("TrackPlayer: skip capabilities $capabilities, track changes $trackChanges")
    // The listener first hears the value at registration (empty queue), then each change; a first
    // track played out before the pause adds the move to the second.
    val playedOut = index == 1.0
    // In a normal run: (false, false) at registration, (true, false) after setQueue, (false, true)
    // at index 2 and (true, true) back at 1; the restart at 3.5 s adds nothing, since the index
    // stays.
    assertEquals(listOf(SkipCapability(false, false), SkipCapability(true, false)) +
      (if (playedOut) listOf(SkipCapability(true, true)) else emptyList()) +
      listOf(SkipCapability(false, true), SkipCapability(true, true)), capabilities.toList())
    assertEquals(listOf(0.0) + (if (playedOut) listOf(1.0) else emptyList()) + listOf(2.0, 1.0),
      trackChanges.map { it.first })
    player.destroy().get()
  }

  /** Job 3: a queue played to its end: progress, milestones, buffer state, fully buffered, queue end. */
  @Test
  fun playingToTheEndReportsProgressMilestonesAndQueueEnd() {
    val (player, _) = PlayerRig.startPlayer(PlayerRig.emptyConfig().copy(progressUpdateIntervalMs = 100.0))
    val progress = CopyOnWriteArrayList<PlayerProgress>()
    val milestones = CopyOnWriteArrayList<Pair<Double, Double>>()
    val buffer = CopyOnWriteArrayList<BufferState>()
    val fully = CopyOnWriteArrayList<Boolean>()
    var ended = 0
    player.onProgress { progress.add(it) }
    player.onPlaybackMilestone { percent, index -> milestones.add(percent to index) }
    player.onBufferStateChange { buffer.add(it) }
    player.onFullyBufferedChange { fully.add(it) }
    player.onQueueEnd { ended++ }
    // Track a lasts 30 s and track b 60 s; ended counts onQueueEnd calls.
    player.setQueue(arrayOf(track("a", wav("e1.wav", 30.0)), track("b", wav("e2.wav", 60.0))), null).get()
    player.play().get()
    // One 500 ms progress tick per step: Robolectric's audio output plays far faster than the clock.
    idleUntil(60_000, stepMs = 500) { ended > 0 }
    println("TrackPlayer: ${progress.size} progress events, last ${progress.lastOrNull()}; milestones $milestones")
    println("TrackPlayer: buffer states $buffer, fully buffered $fully, queue ended $ended, state ${player.state}")
    // The queue end must fire exactly once, and the player then reports ENDED.
    assertEquals(1, ended)
    assertEquals(PlayerState.ENDED, player.state)
    // Milestones fire once each, in order, when a tick sees the track cross them (the first tick
    // of a track only takes its place).
    for (index in listOf(0.0, 1.0)) {
      val percents = milestones.filter { it.second == index }.map { it.first }
      // Sorting and dropping duplicates leaves the list unchanged only if the percents strictly
      // increase, so each milestone fires at most once and in order.
      assertEquals(percents.sorted().distinct(), percents)
      assertTrue(percents.all { it in listOf(25.0, 50.0, 75.0, 90.0) })
    }
    // The last milestone is track b, index 1, crossing 90%.
    assertEquals(90.0 to 1.0, milestones.last())
    // A tick past the end reports no duration (position beyond it); the last one inside track b.
    val mid = progress.last { it.position in 1.0..59.0 }
    assertEquals(60.0, mid.duration, 0.01)
    assertTrue(mid.position > 0.0 && mid.buffered >= mid.position)
    // The listener first hears EMPTY (no queue); ready is FULL, and an ended queue is EMPTY again.
    assertEquals(BufferState.EMPTY, buffer.first())
    assertTrue(BufferState.FULL in buffer)
    // After the end bufferState is back to EMPTY, while isFullyBuffered stays true.
    assertEquals(BufferState.EMPTY, player.bufferState)
    assertTrue(player.isFullyBuffered && true in fully)
    player.destroy().get()
  }

  /** Job 4: volume, speed and pitch correction reach the engine and read back. */
  @Test
  fun volumeSpeedAndPitchCorrection() {
    val (player, _) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("v.wav", 1.0))), null).get()
    val exo = player.currentExoPlayer()!!
    // The Double 0.4 must read back as 0.4f on the ExoPlayer itself.
    player.setVolume(0.4).get()
    player.setPitchCorrectionMode(PitchCorrectionMode.NONE).get()
    player.setPlaybackSpeed(1.5).get()
    println("TrackPlayer: volume ${player.volume} (engine ${exo.volume}), speed ${player.playbackSpeed}, " +
      "pitch mode ${player.pitchCorrectionMode}, engine parameters ${exo.playbackParameters}")
    assertEquals(0.4, player.volume, 1e-6)
    assertEquals(0.4f, exo.volume, 1e-6f)
    assertEquals(1.5, player.playbackSpeed, 1e-6)
    assertEquals(PitchCorrectionMode.NONE, player.pitchCorrectionMode)
    assertEquals(1.5f, exo.playbackParameters.speed, 1e-6f)
    // With pitch correction NONE the pitch follows the speed: 1.5.
    assertEquals(1.5f, exo.playbackParameters.pitch, 1e-6f)
    player.setPitchCorrectionMode(PitchCorrectionMode.MUSIC).get()
    // MUSIC sets the pitch back to 1 while the speed stays 1.5.
    assertEquals(1f, exo.playbackParameters.pitch, 1e-6f)
    // The speed has a floor of 0.25.
    player.setPlaybackSpeed(0.1).get()
    // A request of 0.1 reads back as 0.25.
    assertEquals(0.25, player.playbackSpeed, 1e-6)
    player.destroy().get()
  }

  /** Job 5: repeat mode (skips wrap), playback mode (the service swaps engines, keeping the queue) and shuffle. */
  @Test
  fun repeatPlaybackModeAndShuffle() {
    val (player, service) = PlayerRig.startPlayer()
    val reasons = CopyOnWriteArrayList<Pair<QueueChangeReason, QueueChangeDelta>>()
    player.onQueueChange { delta, _, reason -> reasons.add(reason to delta) }
    val file = wav("m.wav", 1.0)
    val tracks = arrayOf(track("a", file), track("b", file), track("c", file), track("d", file))
    // Start index 3.0 makes d current; as the last track it gives (false, true).
    player.setQueue(tracks, 3.0).get()
    assertEquals(SkipCapability(false, true), player.skipCapability)
    player.setRepeatMode(RepeatMode.QUEUE).get()
    assertEquals(Player.REPEAT_MODE_ALL, player.currentExoPlayer()!!.repeatMode)
    // The engine gets REPEAT_MODE_ALL and both skips open.
    assertEquals(SkipCapability(true, true), player.skipCapability)
    // Repeating the queue, the skips wrap around its ends.
    player.skipToNext().get()
    assertEquals(0.0, player.currentTrackIndex, 0.0)
    player.skipToPrevious().get()
    assertEquals(3.0, player.currentTrackIndex, 0.0)
    assertEquals(3, player.currentExoPlayer()!!.currentMediaItemIndex)

    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 2000.0)).get()
    assertEquals(PlaybackMode(PlaybackModeKind.CROSSFADE, 2000.0), player.playbackMode)
    // The service now holds a CrossfadeEngine, and engineIds reads its playlist, which still holds
    // a b c d.
    assertTrue(service.engine is CrossfadeEngine)
    assertEquals(listOf("a", "b", "c", "d"), engineIds(player))
    // A crossfade length off the 500 ms steps is refused and the mode stays.
    assertTrue(runCatching { player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 1250.0)).get() }.isFailure)
    assertEquals(2000.0, player.playbackMode.crossfadeDurationMs!!, 0.0)
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.GAPLESS, null)).get()
    assertTrue(service.engine !is CrossfadeEngine)
    // The repeat mode carries over to the engine built for GAPLESS.
    assertEquals(Player.REPEAT_MODE_ALL, player.currentExoPlayer()!!.repeatMode)

    val shuffled = player.shuffleQueue().get()
    val order = shuffled.queue.map { it.id.orEmpty() }
    println("TrackPlayer: shuffled $order, current ${shuffled.currentIndex} ${shuffled.currentTrack?.id}; queue changes ${reasons.map { it.first }}")
    assertEquals(listOf("a", "b", "c", "d"), order.sorted())
    // The shuffle puts the current track first: index 0, with currentTrack equal to order[0].
    assertEquals(0.0, shuffled.currentIndex, 0.0)
    assertEquals(order[0], shuffled.currentTrack!!.id)
    assertEquals(order, ids(player))
    assertEquals(order, engineIds(player))
    val (reason, delta) = reasons.last()
    assertEquals(QueueChangeReason.SHUFFLE, reason)
    // delta.order gives, for each new position, the track's index before the shuffle; tracks was
    // never edited after setQueue, so mapping through it rebuilds order.
    assertEquals(order, delta.order.map { tracks[it.toInt()].id })
    player.destroy().get()
  }

  /** Job 6: replay gain read from a FLAC file's Vorbis comments scales the engine's volume by the mode. */
  @Test
  fun replayGainModeScalesTheVolume() {
    val (player, service) = PlayerRig.startPlayer()
    val file = writeFlac(File(RuntimeEnvironment.getApplication().cacheDir, "gain.flac"), mapOf(
      "REPLAYGAIN_TRACK_GAIN" to "-6.02 dB", "REPLAYGAIN_TRACK_PEAK" to "0.5",
      "REPLAYGAIN_ALBUM_GAIN" to "-12.04 dB", "REPLAYGAIN_ALBUM_PEAK" to "0.9"))
    player.setQueue(arrayOf(track("g", file)), null).get()
    // The cast fails the test if the service's engine is not an ExoQueuePlayer2.
    val engine = service.engine as ExoQueuePlayer2
    // The tags are available only some time after loading, so the test waits until
    // currentReplayGain is non-null.
    idleUntil(10_000) { engine.currentReplayGain() != null }
    println("TrackPlayer: replay gain read ${engine.currentReplayGain()}")
    assertEquals(-6.02f, engine.currentReplayGain()!!.trackGainDb!!, 1e-4f)

    player.setReplayGainMode(ReplayGainMode.TRACK).get()
    assertEquals(ReplayGainMode.TRACK, player.replayGainMode)
    val trackVolume = engine.volumeProcessor.volume
    player.setReplayGainMode(ReplayGainMode.ALBUM).get()
    val albumVolume = engine.volumeProcessor.volume
    player.setReplayGainMode(ReplayGainMode.OFF).get()
    println("TrackPlayer: replay gain volume track $trackVolume, album $albumVolume, off ${engine.volumeProcessor.volume}")
    // The expected volumes follow 10^(gain/20): -6.02 dB gives 0.5, -12.04 dB gives 0.25, and OFF
    // gives 1.
    assertEquals(0.5f, trackVolume, 0.002f)
    assertEquals(0.25f, albumVolume, 0.002f)
    assertEquals(1f, engine.volumeProcessor.volume, 0f)

    // Gains given on the TrackItem (a WAV has no tags) go the same way, on the configured engine and
    // on the standard engine that takes over from a crossfade engine.
    val given = track("w", wav("w.wav", 30.0)).copy(replayGainTrackGain = -6.0, replayGainAlbumGain = -12.0)
    player.setQueue(arrayOf(given), null).get()
    player.setReplayGainMode(ReplayGainMode.TRACK).get()
    // -6.0 dB gives 10^(-0.3), about 0.501.
    assertEquals(0.501f, engine.volumeProcessor.volume, 0.002f)
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.CROSSFADE, 1000.0)).get()
    player.setPlaybackMode(PlaybackMode(PlaybackModeKind.GAPLESS, null)).get()
    // The engine is read from the service again, since the mode switches replaced it.
    val standard = service.engine as ExoQueuePlayer2
    player.setReplayGainMode(ReplayGainMode.ALBUM).get()
    println("TrackPlayer: given replay gain ${standard.currentReplayGain()}, album volume ${standard.volumeProcessor.volume}")
    // -12.0 dB gives about 0.251.
    assertEquals(0.251f, standard.volumeProcessor.volume, 0.002f)
    player.setReplayGainMode(ReplayGainMode.OFF).get()
    assertEquals(1f, standard.volumeProcessor.volume, 0f)
    player.destroy().get()
  }

  /**
   * Job 7: a missing file gives onError its PlaybackError, is retried once by itself (autoRetries 1)
   * and then left; once the file is there, retry() plays it.
   */
  @Test
  fun missingFileErrorThenRetry() {
    // One automatic retry, with a 200 ms backoff.
    val (player, _) = PlayerRig.startPlayer(PlayerRig.emptyConfig().copy(autoRetries = 1.0, retryBackoffMs = 200.0))
    val errors = CopyOnWriteArrayList<PlaybackError>()
    player.onError { errors.add(it) }
    // The file is deleted, so the source is missing.
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "later.wav").also { it.delete() }
    player.setQueue(arrayOf(track("later", file)), null).get()
    // Two errors are expected: the first load and the one automatic retry.
    idleUntil(10_000) { errors.size >= 2 }
    // Idles one more second with a predicate that never holds, so a second automatic retry would
    // add a third error before the count is checked.
    PlayerRig.idleUntil(1_000) { false }
    println("TrackPlayer: ${errors.size} errors, last ${errors.last()}")
    assertEquals(2, errors.size)
    val error = errors.last()
    assertEquals(PlaybackErrorCode.SOURCE_UNREACHABLE, error.code)
    assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND.toDouble(), error.nativeCode, 0.0)
    assertEquals("later", error.queueItemId)
    assertEquals("file://" + file.absolutePath, error.url)
    assertEquals(PlayerState.ERROR, player.state)

    // Now the file exists, and retry() must play it without adding an error.
    PlayerRig.writeWav(file, 2.0)
    player.retry().get()
    idleUntil(10_000) { player.state == PlayerState.PLAYING }
    println("TrackPlayer: after retry ${player.state}")
    assertEquals(PlayerState.PLAYING, player.state)
    assertEquals(2, errors.size)
    player.destroy().get()
  }

  /** Job 8: destroy() stops the engine, leaves it, unbinds the service and clears TrackPlayer.instance. */
  @Test
  fun destroyReleasesAndUnbinds() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("d.wav", 2.0))), null).get()
    player.play().get()
    idleUntil(10_000) { player.state == PlayerState.PLAYING }
    // While live, TrackPlayer.instance is this player.
    assertSame(player, TrackPlayer.instance)
    // Keeps the engine so it can be inspected after destroy.
    val engine = service.engine
    player.destroy().get()
    val app = RuntimeEnvironment.getApplication()
    println("TrackPlayer: after destroy state ${player.state}, engine state ${engine.exoPlayer.playbackState}, " +
      "unbound ${shadowOf(app).unboundServiceConnections.size}")
    // The player's serviceConnection must be among those unbound.
    assertTrue(player.serviceConnection in shadowOf(app).unboundServiceConnections)
    assertEquals(Player.STATE_IDLE, engine.exoPlayer.playbackState)
    assertNull(engine.listener)
    assertNull(TrackPlayer.instance)
    assertNull(player.currentExoPlayer())
    assertEquals(PlayerState.NONE, player.state)

    // Configured again, the kept queue waits paused for play(); a play() made after destroy settles.
    player.configure(PlayerRig.emptyConfig()).get()
    // Waits up to 3 s for a PLAYING that must not come: reconfigured with the kept queue, the
    // player stays PAUSED.
    idleUntil(3_000) { player.state == PlayerState.PLAYING }
    println("TrackPlayer: configured again after destroy, state ${player.state}")
    assertEquals(PlayerState.PAUSED, player.state)
    player.destroy().get()
    // play() is called while destroyed, and its promise is awaited only after configure.
    val play = player.play()
    player.configure(PlayerRig.emptyConfig()).get()
    play.get()
    idleUntil(10_000) { player.state == PlayerState.PLAYING }
    assertEquals(PlayerState.PLAYING, player.state)
    player.destroy().get()
  }

  /** A FLAC file (verbatim 16-bit mono frames, 44.1 kHz) carrying [tags] as Vorbis comments. */
  private fun writeFlac(file: File, tags: Map<String, String>): File {
    // 4096 samples per frame over 11 frames makes 45,056 samples, about 1.02 s at 44.1 kHz.
    val block = 4096
    val frames = 11
    val out = ByteArrayOutputStream()
    // be writes big-endian, as FLAC's header fields need; le32 writes little-endian, as the Vorbis
    // comment lengths need.
    fun be(v: Long, bytes: Int) { for (i in bytes - 1 downTo 0) out.write((v shr (8 * i)).toInt() and 0xFF) }
    fun le32(v: Int) { for (i in 0 until 4) out.write((v shr (8 * i)) and 0xFF) }
    out.write("fLaC".toByteArray())
    // Metadata block header: last-block flag clear, type 0 (STREAMINFO), then the 24-bit length
    // 34.
    out.write(0x00); be(34, 3)
    // Minimum and maximum block size are both 4096; minimum and maximum frame size are 0.
    be(block.toLong(), 2); be(block.toLong(), 2); be(0, 3); be(0, 3)
    // Packs into 8 bytes the sample rate (top 20 bits), channels − 1 = 0 (3 bits), bits per sample
    // − 1 = 15 (5 bits) and the total of 45,056 samples (36 bits).
    be((44_100L shl 44) or (15L shl 36) or (block.toLong() * frames), 8)
    // 16 zero bytes fill the MD5 field of the audio.
    out.write(ByteArray(16))
    val vendor = "test".toByteArray()
    val comments = tags.map { (k, v) -> "$k=$v".toByteArray() }
    // 0x84 sets the last-metadata-block bit with type 4 (VORBIS_COMMENT); the length counts the
    // vendor length, the vendor, the comment count and each comment with its 4-byte length.
    out.write(0x84); be((4 + vendor.size + 4 + comments.sumOf { 4 + it.size }).toLong(), 3)
    le32(vendor.size); out.write(vendor); le32(comments.size)
    for (c in comments) { le32(c.size); out.write(c) }
    // The frame header's last byte is f, the frame number.
    for (f in 0 until frames) {
      val frame = ByteArrayOutputStream()
      frame.write(byteArrayOf(0xFF.toByte(), 0xF8.toByte(), 0xC9.toByte(), 0x08, f.toByte()))
      // CRC-8 with polynomial 0x07 over the header bytes written so far.
      frame.write(crc(frame.toByteArray(), 8, 0x07))
      frame.write(0x02)
      // Samples are written big-endian; write(int) keeps only the low 8 bits, so negative samples
      // split correctly.
      for (i in 0 until block) {
        val s = (Math.sin((f * block + i) * 2 * Math.PI * 440 / 44_100) * 3000).toInt()
        frame.write(s shr 8); frame.write(s)
      }
      // CRC-16 with polynomial 0x8005 over the whole frame, header through samples, appended high
      // byte first.
      val crc16 = crc(frame.toByteArray(), 16, 0x8005)
      frame.write(crc16 shr 8); frame.write(crc16)
      out.write(frame.toByteArray())
    }
    file.writeBytes(out.toByteArray())
    return file
  }

  /**
   * Computes an MSB-first CRC with a zero start and no reflection or final xor: each byte is xored
   * into the top of the register, then eight shifts xor in poly whenever the top bit falls out.
   * For bits 8, top is 0x80 and mask 0xFF; for bits 16, top is 0x8000 and mask 0xFFFF.
   */
  private fun crc(data: ByteArray, bits: Int, poly: Int): Int {
    val top = 1 shl (bits - 1)
    val mask = (1 shl bits) - 1
    var crc = 0
    for (b in data) {
      crc = crc xor ((b.toInt() and 0xFF) shl (bits - 8))
      repeat(8) { crc = if (crc and top != 0) ((crc shl 1) xor poly) and mask else (crc shl 1) and mask }
    }
    return crc
  }
}
