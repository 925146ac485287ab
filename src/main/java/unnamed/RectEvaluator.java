package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Writes every frame into the same outRect to avoid allocation. Callers must copy the result if
 * they keep it.
 */
public final class RectEvaluator implements TypeEvaluator {
    public final Rect outRect;

    public RectEvaluator(Rect rect) {
        this.outRect = rect;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        Rect rect3 = this.outRect;
        // Each edge moves linearly and truncates toward zero. For example, left going from 10 to
        // 20 at fraction 0.25 gives 12.
        rect3.set(left + ((int) ((rect2.left - left) * fraction)), top + ((int) ((rect2.top - top) * fraction)), right + ((int) ((rect2.right - right) * fraction)), bottom + ((int) ((rect2.bottom - bottom) * fraction)));
        return rect3;
    }
}
