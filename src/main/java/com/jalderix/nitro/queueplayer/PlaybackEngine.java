/*
 * Declares the operations a playback engine exposes: transport control, queue replacement and
 * editing, position and state queries, audio effects and sinks, a single event listener, and
 * release. TrackPlayerAction and SeekToIndexAction reach it through PlaybackBinder.getEngine, each
 * after checking that the binding is not null.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.TeeAudioProcessor;

import app.dispatch.DispatchFunction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The engine operations [TrackPlayer] drives through its service binding.
 */
public interface PlaybackEngine {
    void addListener2(PlaybackListener2 listener);

    void pause();

    void play();

    /**
     * SeekToIndexAction calls this only with an index below getMediaItems().size() and a position
     * clamped to at least 0.
     */
    void seekTo(int mediaItemIndex, long positionMs);

    /**
     * Clearing the queue calls this with an empty list, start index 0 and position 0.
     */
    void setMediaItems(List mediaItems, int startIndex, long startPositionMs);

    void stop();

    long getCurrentPosition2();

    long getBufferedPosition2();

    long getDuration2();

    void setRepeatMode2(RepeatMode mode);

    void setPlaybackSpeed(float speed);

    void setVolume(float volume);

    void setWakeMode(int mode);

    void setPitchCorrectionMode(PitchCorrectionMode mode);

    void moveMediaItem(int fromIndex, int toIndex);

    void insertMediaItems(int index, ArrayList items);

    void release();

    boolean isPlaying();

    boolean isBuffering();

    boolean isReady();

    void reset();

    Function0<Object> createCommand(DispatchFunction dispatchFunction);

    List getMediaItems();

    PlaybackListener2 getCurrentItem();

    void setBandGains(int[] bandGains);

    void setAudioSink(TeeAudioProcessor.AudioBufferSink sink);

    void setListener(FftSpectrumAnalyzer sink);

    ReplayGainData getPlaybackInfo();

    void prepare2();

    ExoPlayer getExoPlayer();
}
