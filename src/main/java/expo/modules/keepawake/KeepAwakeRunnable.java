/*
 * Wraps an Activity and a kind so that a keep-awake change can be posted as a Runnable: kind 0
 * activates for that activity, and any other kind deactivates.
 */
package expo.modules.keepawake;

import android.app.Activity;

/** Runs one of the keep-awake manager's activity tasks, chosen by {@code kind}. */
public final class KeepAwakeRunnable implements Runnable {
    public final int kind;
    /**
     * Captured at construction, so run acts on this activity whenever it executes later.
     */
    public final Activity activity;

    public KeepAwakeRunnable(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                ExpoKeepAwakeManager.activateForActivity(activity);
                return;
            default:
                ExpoKeepAwakeManager.deactivateForActivity(activity);
                return;
        }
    }
}
