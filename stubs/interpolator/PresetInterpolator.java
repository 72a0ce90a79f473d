// Stand-in for an R8-merged interpolator class of Material Components (renamed): the preset this app uses.
package interpolator;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Interpolator picked by preset number; preset 1 is fast-out-slow-in. */
public final class PresetInterpolator implements Interpolator {
    private final Interpolator delegate;

    public PresetInterpolator(int preset) {
        if (preset != 1) {
            throw new IllegalArgumentException("Unknown interpolator preset " + preset);
        }
        this.delegate = new FastOutSlowInInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
