package unnamed;

import com.google.android.material.animation.AnimationUtils;

/**
 * Linear interpolation between two values, as material's AnimationUtils computes it.
 */
public final class Interpolation {
    private Interpolation() {}

    /** The value a fraction of the way from start to end: start 0, end 20 and 0.5 give 10. */
    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
