/*
 * Scales a view toward its gravity edge as a back gesture progresses, with shrink amounts from
 * three dimension resources. It resolves the gravity to left or right for the layout direction and
 * anchors the X pivot on that side. It then compares the swipe edge with that side to choose
 * whether scaleX grows or shrinks. Children of a ViewGroup get their own pivots and scales to
 * offset the parent's change. AnimationEndListener calls it with zero progress to reset the view.
 */
package app.back;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anim.InterpolationUtils;

public final class SlideBackAnimation extends BackAnimationBase {
    public final float leftMargin;
    public final float rightMargin;
    public final float verticalMargin;

    public SlideBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.leftMargin = resources.getDimension(R.dimen.predictive_back_slide_margin_horizontal_left);
        this.rightMargin = resources.getDimension(R.dimen.predictive_back_slide_margin_horizontal_right);
        this.verticalMargin = resources.getDimension(R.dimen.predictive_back_slide_margin_vertical);
    }

    public final void applyProgress(int gravity, float progress, boolean swipeEdgeLeft) {
        boolean gravityLeft;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masks the absolute gravity to its low horizontal bits. Only 3 (Gravity.LEFT) counts as
        // left, and anything else, including no horizontal gravity, counts as right.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3;
        if (absoluteGravity == 3) {
            gravityLeft = true;
        } else {
            gravityLeft = false;
        }
        // Whether the swipe edge is on the same side as the view's gravity
        boolean swipeOnGravitySide = swipeEdgeLeft == gravityLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        float widthF = (float) width;
        // Zero width or height means no layout yet; returning avoids dividing by zero in the
        // ratios.
        if (widthF <= 0.0f) {
            return;
        }
        float heightF = (float) height;
        if (heightF <= 0.0f) {
            return;
        }
        float leftRatio = this.leftMargin / widthF;
        float rightRatio = this.rightMargin / widthF;
        float verticalRatio = this.verticalMargin / heightF;
        if (gravityLeft) {
            view.setPivotX(0.0f);
        } else {
            view.setPivotX((float) width);
        }
        // Example: width 400, rightMargin 20 and interpolation 0.5 on the gravity side give a
        // delta of 0.025 and scaleX 1.025. From the other side with leftMargin 20, scaleX is
        // 0.975.
        float scaleXDelta = InterpolationUtils.lerp(0.0f, swipeOnGravitySide ? rightRatio : -leftRatio, interpolation);
        float scaleYDelta = InterpolationUtils.lerp(0.0f, verticalRatio, interpolation);
        float scaleX = 1.0f + scaleXDelta;
        float scaleY = 1.0f - scaleYDelta;
        if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    float childPivotX = 0.0f;
                    if (gravityLeft) {
                        // Child pivot at the parent's right edge in child coordinates: child width
                        // plus the gap to the parent's right, which equals parent width minus
                        // child left.
                        childPivotX = ((float) childAt.getWidth()) + ((float) (width - childAt.getRight()));
                    } else {
                        float left = childAt.getLeft();
                        // For right gravity the pivot is the parent's left edge in child
                        // coordinates, and a child at left 0 keeps pivot 0.
                        if (left != 0.0f) {
                            childPivotX = -left;
                        }
                    }
                    childAt.setPivotX(childPivotX);
                    childAt.setPivotY((float) (-childAt.getTop()));
                    // On the gravity side each child narrows by the delta the parent widened by;
                    // otherwise children keep X scale 1.
                    float childScaleX = swipeOnGravitySide ? 1.0f - scaleXDelta : 1.0f;
                    float childScaleY = 1.0f;
                    if (scaleY != 0.0f) {
                        // Y scale is the parent's X/Y ratio times the child's X scale, falling
                        // back to 1 when scaleY is 0.
                        childScaleY = (scaleX / scaleY) * childScaleX;
                    }
                    if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                        childAt.setScaleX(childScaleX);
                        childAt.setScaleY(childScaleY);
                    }
                }
            }
        }
    }
}
