/*
 * Continuation for the suspending clearQueue call on QueueSessionBridge. When resumed, it stores
 * the result and re-enters clearQueue with itself.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QueueSessionBridge owner;

    public RequestContinuation(QueueSessionBridge trackQueueViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = trackQueueViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, so the suspend function reuses it
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearQueue(this);
    }
}
