/*
 * Receives the stages of a back gesture: start, progress updates, and then cancel or invoke.
 */
package app.back;

import activity.BackEventCompat;

public interface BackGestureListener {
    void cancelBack();

    void startBack(BackEventCompat backEvent);

    void invokeBack();

    void updateBack(BackEventCompat backEvent);
}
