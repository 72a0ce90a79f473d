package app.player;

import flow.DispatcherKey;
import flow.FlowBuilder;
import flow.FlowSource;

public abstract class QueuePlayerHolder {
    /**
     * Starts as null, so getBackend returns null until a controller is set.
     */
    public static final FlowSource backendState = FlowBuilder.flowOf(null);
    public static final DispatcherKey backendView = new DispatcherKey(backendState);

    /** The remote-session changes the playback service follows: the backend flow itself. */
    public static final FlowSource sessionEvents = backendState;

    public static QueuePlaybackController getBackend() {
        // The cast fails if the flow holds anything other than a QueuePlaybackController.
        return (QueuePlaybackController) backendState.getValue();
    }

    /**
     * Clears (or replaces with next) the active remote player if it is still session; returns
     * whether it was.
     */
    public static boolean releaseSession(QueuePlaybackController session, QueuePlaybackController next) {
        return backendState.compareAndSet(session, next);
    }
}
