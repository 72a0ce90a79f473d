/*
 * Player component that also supplies a Media3 AudioSink through getAudioSink.
 */
package app.player;

import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkProvider extends PlayerComponent {
    public abstract AudioSink getAudioSink();
}
