/*
 * Time interpolator that mirrors another's output, with a factory that applies the mirror only
 * when not going forward.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class ReversedInterpolator implements TimeInterpolator {
    public final TimeInterpolator delegate;

    public ReversedInterpolator(TimeInterpolator delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the reversed {@link TimeInterpolator} when {@code forward} is false.
     */
    public static TimeInterpolator maybeReverse(boolean forward, TimeInterpolator interpolator) {
        return forward ? interpolator : new ReversedInterpolator(interpolator);
    }

    @Override
    public final float getInterpolation(float fraction) {
        // Flips the output around 1: a delegate value of 0.25 becomes 0.75 and 0 becomes 1, so the
        // curve starts where the original ends.
        return 1 - delegate.getInterpolation(fraction);
    }
}
