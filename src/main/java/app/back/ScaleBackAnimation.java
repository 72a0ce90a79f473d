/*
 * Shrinks a view toward its bottom edge as a back gesture progresses, and builds an animator that
 * returns it to full size. The shrink is fixed in pixels by two dimension resources, which are
 * turned into scale fractions of the view's current size. In a ViewGroup, each child gets a
 * counter-scale on Y to offset the parent's uneven shrink.
 */
package app.back;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import anim.InterpolationUtils;
import interpolator.PresetInterpolator;

public final class ScaleBackAnimation extends BackAnimationBase {
    /**
     * Horizontal and vertical shrink in pixels at full progress, read once from resources.
     */
    public final float scaleMarginX;
    public final float scaleMarginY;

    public ScaleBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.scaleMarginX = resources.getDimension(R.dimen.predictive_back_scale_margin_h);
        this.scaleMarginY = resources.getDimension(R.dimen.predictive_back_scale_margin_v);
    }

    public final AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        // Returns the view's X and Y scale and each child's Y scale to 1 together, all driven by
        // preset interpolator 1.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f}));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        animatorSet.setInterpolator(new PresetInterpolator(1));
        return animatorSet;
    }

    public final void applyProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // Without a laid-out size the ratios below would divide by zero, so nothing changes.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Example: width 400 px and a margin of 8 px at full progress give shrinkX 0.02, so scaleX
        // is 0.98.
        float shrinkX = InterpolationUtils.lerp(0.0f, this.scaleMarginX / width, interpolation);
        float shrinkY = InterpolationUtils.lerp(0.0f, this.scaleMarginY / height, interpolation);
        float scaleX = 1.0f - shrinkX;
        float scaleY = 1.0f - shrinkY;
        if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
            view.setScaleX(scaleX);
            // Pivot at the bottom so the view shrinks toward its bottom edge.
            view.setPivotY(height);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    // Puts each child's Y pivot at the parent's top edge, expressed in the child's
                    // own coordinates.
                    childAt.setPivotY((float) (-childAt.getTop()));
                    // Offset the parent's vertical scale so children keep their proportions
                    childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
                }
            }
        }
    }
}
