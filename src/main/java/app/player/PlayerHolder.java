/*
 * Process-wide volatile slots for the current ExoPlayer and audio sink provider. A copy-on-write
 * set holds boolean listeners and can be iterated while others are added or removed.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PlayerHolder {
    public static volatile ExoPlayer exoPlayer;
    public static volatile AudioSinkProvider sinkProvider;
    public static final CopyOnWriteArraySet<Function1<Boolean, Unit>> listeners = new CopyOnWriteArraySet<>();
}
