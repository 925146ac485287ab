package unnamed;

import android.graphics.RectF;

/**
 * Measures a corner size for the given bounds.
 */
public interface CornerMeasure {
    float measure(RectF bounds);
}
