// Stand-in for AndroidX Activity's BackEventCompat (renamed package): the members this app calls.
package activity;

import android.window.BackEvent;

/** The values of one back gesture event, copied from the platform event. */
public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        this.touchX = backEvent.getTouchX();
        this.touchY = backEvent.getTouchY();
        this.progress = backEvent.getProgress();
        this.swipeEdge = backEvent.getSwipeEdge();
    }
}
