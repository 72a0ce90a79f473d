/*
 * Coroutine exception handler whose kind picks the log line. Kind 0 logs failed cache maintenance
 * under HybridTrackPlayerSpec, kind 1 logs a failed Cast bridge collector under CastEventBridge,
 * and any other kind drops the throwable silently.
 */
package com.jalderix.nitro.queueplayer;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * key goes straight to the context element and decides how this handler is found in a
     * coroutine context.
     */
    public ExceptionLogger(CoroutineContext.Key key, int kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind) {
            case 0:
                Log.w("HybridTrackPlayerSpec", "cache maintenance failed", throwable);
                return;
            case 1:
                Log.w("CastEventBridge", "Cast bridge collector failed", throwable);
                return;
            default:
                return;
        }
    }

    private void ignoreFailure(CoroutineContext context, Throwable throwable) {
    }
}
