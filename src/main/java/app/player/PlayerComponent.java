/*
 * Base for player parts that can be detached and given a volume, with a volatile binding function
 * visible across threads.
 */
package app.player;

import kotlin.jvm.functions.Function1;

public abstract class PlayerComponent {
    public volatile Function1<Object, Object> playerBinding;

    public abstract void detach();

    public abstract void setVolume(float volume);
}
