// Stand-in for Material Components' AnimationUtils (renamed): the members this app calls.
package anim;

public final class InterpolationUtils {
    private InterpolationUtils() {}

    /** Linear interpolation from start to end by fraction. */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
