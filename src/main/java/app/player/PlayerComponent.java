package app.player;

import app.playback.LambdaDispatcher;

public abstract class PlayerComponent {
    /**
     * Volatile, so a binding set on one thread is seen by reads on others.
     */
    public volatile LambdaDispatcher playerBinding;

    public abstract void detach();

    public abstract void setVolume(float volume);
}
