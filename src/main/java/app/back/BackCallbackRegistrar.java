/*
 * Registers at most one OnBackInvokedCallback with the dispatcher found from a view and removes it
 * again later. The stored callback doubles as the record of whether one is registered.
 */
package app.back;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import queue.QueuePlaybackCommands;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback registeredCallback;

    public OnBackInvokedCallback createCallback(BackGestureListener backGestureListener) {
        // Fails with NullPointerException on a null listener before the callback is built.
        Objects.requireNonNull(backGestureListener);
        return new QueuePlaybackCommands(1, backGestureListener);
    }

    public void register(BackGestureListener listener, View view, boolean enableImmediateCallback) {
        // Repeat calls while a callback is stored do nothing, so the listener is never registered
        // twice. If the view has no dispatcher, nothing is stored and a later call can retry.
        if (registeredCallback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Overlay priority when immediate callbacks are requested, otherwise the default
                // priority 0.
                int priority = enableImmediateCallback ? 1_000_000 /*OnBackInvokedDispatcher.PRIORITY_OVERLAY*/ : 0;
                registeredCallback = createCallback(listener);
                dispatcher.registerOnBackInvokedCallback(priority, registeredCallback);
            }
        }
    }

    public void unregister(View view) {
        if (registeredCallback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(registeredCallback);
                // Cleared only after a successful unregister, so a view without a dispatcher
                // leaves the callback recorded.
                registeredCallback = null;
            }
        }
    }
}
