// Stand-in for Material Components' MaterialBackAnimationHelper (renamed): the members this app calls.
package app.back;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Holds the animated view and the interpolator applied to gesture progress. */
public abstract class BackAnimationBase {
    public final View view;
    public final TimeInterpolator interpolator;

    protected BackAnimationBase(View view) {
        this.view = view;
        this.interpolator = new DecelerateInterpolator();
    }
}
