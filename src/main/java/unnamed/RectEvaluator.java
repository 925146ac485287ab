/*
 * Animates a Rect by interpolating each edge linearly between the start and end rects, writing
 * into one reused Rect.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public final Rect outRect;

    public RectEvaluator(Rect outRect) {
        this.outRect = outRect;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int left = startRect.left;
        int top = startRect.top;
        int right = startRect.right;
        int bottom = startRect.bottom;
        Rect outRect = this.outRect;
        // Each edge is start + (int)(delta * fraction), truncated toward zero: left 100 going to 0
        // at fraction 0.333 gives 100 - 33 = 67.
        outRect.set(left + ((int) ((endRect.left - left) * fraction)), top + ((int) ((endRect.top - top) * fraction)), right + ((int) ((endRect.right - right) * fraction)), bottom + ((int) ((endRect.bottom - bottom) * fraction)));
        // The same object comes back on every call, so a caller must copy it to keep one frame's
        // value.
        return outRect;
    }
}
