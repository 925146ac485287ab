/*
 * Supplies a corner size capped at half the shorter side of the bounds it is measured against;
 * equality and hashing depend only on the configured size.
 */
package unnamed;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import java.util.Arrays;

public final class CappedCornerSize implements CornerMeasure {
    public final float size;

    public CappedCornerSize(float maxCornerSize) {
        this.size = maxCornerSize;
    }

    @Override // unnamed.CornerMeasure
    public final float measure(RectF bounds) {
        // For bounds 100 wide and 40 tall the cap is 20, so a size of 30 measures as 20, 12 stays
        // 12, and -5 becomes 0.
        float min = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        return MathUtils.clamp(this.size, 0.0f, min);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CappedCornerSize)) {
            return false;
        }
        CappedCornerSize other = (CappedCornerSize) obj;
        float f = this.size;
        float f2 = other.size;
        // Exact float comparison of the two configured sizes.
        return f == f2;
    }

    public final int hashCode() {
        float f = this.size;
        Object[] objArr = {Float.valueOf(f)};
        return Arrays.hashCode(objArr);
    }
}
