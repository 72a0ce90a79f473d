package app.player;

public abstract class QueuePlaybackController extends PlayerComponent {
    /*
     * Queue operations (prepareQueue, insertItems) are suspend functions of the Kotlin subclass,
     * which Kotlin cannot declare as overrides of Java methods.
     */

    public abstract void pause();

    public abstract void play();

    /** Pauses the remote player (pause under the name the transport uses). */
    public void release() {
        pause();
    }

    /** Resumes the remote player (play under the name the transport uses). */
    public void reset() {
        play();
    }
}
