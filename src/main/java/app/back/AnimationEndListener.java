/*
 * Resets a sliding view once its back animation ends. It clears the horizontal translation, then
 * reapplies zero progress through the owning slide animation so scale and pivots return to rest.
 */
package app.back;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final SlideBackAnimation owner;

    public final boolean swipeEdgeLeft;

    public final int gravity;

    public AnimationEndListener(SlideBackAnimation slideBackAnimation, boolean swipeEdgeLeft, int gravity) {
        this.owner = slideBackAnimation;
        this.swipeEdgeLeft = swipeEdgeLeft;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.view.setTranslationX(0.0f);
        // Uses the gravity and swipe edge captured at construction, so the reset mirrors the side
        // the gesture came from.
        this.owner.applyProgress(this.gravity, 0.0f, this.swipeEdgeLeft);
    }
}
