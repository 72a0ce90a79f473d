package app.player;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public abstract class QueuePlaybackController extends PlayerComponent {
    /**
     * Queue operations take a continuation and return Object, following the suspend-function
     * calling convention.
     */
    public abstract Object prepareQueue(ArrayList items, int startIndex, long startPositionMs, boolean playWhenReady, Continuation continuation);

    public abstract void release();

    public abstract void reset();

    public abstract Object insertItems(ArrayList items, Integer insertionIndex, Continuation continuation);
}
