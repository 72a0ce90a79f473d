/*
 * Forwards platform predictive-back callbacks to a BackGestureListener, wrapping each BackEvent in
 * BackEventCompat. Start, progress and cancel are passed on only while the host holds a back
 * animation, so an unset animation turns them into no-ops.
 */
package app.back;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackAnimationHost owner;

    public final BackGestureListener listener;

    public BackAnimationCallbackAdapter(BackAnimationHost owner, BackGestureListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void onBackCancelled() {
        if (this.owner.backAnimation != null) {
            this.listener.cancelBack();
        }
    }

    /**
     * Has no backAnimation check, so the back action reaches the listener even when no animation
     * is set up.
     */
    public final void onBackInvoked() {
        this.listener.invokeBack();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.backAnimation != null) {
            this.listener.updateBack(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.backAnimation != null) {
            this.listener.startBack(new BackEventCompat(backEvent));
        }
    }
}
