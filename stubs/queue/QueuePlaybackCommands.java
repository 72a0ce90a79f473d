// Stand-in for an R8-merged callback class of Material Components (renamed package): the kind this app builds.
package queue;

import android.window.OnBackInvokedCallback;

import app.back.BackGestureListener;

/** Platform back callback; kind 1 forwards the invoke to a BackGestureListener. */
public final class QueuePlaybackCommands implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public QueuePlaybackCommands(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        if (kind == 1) {
            ((BackGestureListener) target).invokeBack();
        }
    }
}
