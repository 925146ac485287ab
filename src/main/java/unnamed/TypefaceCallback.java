package unnamed;

import android.graphics.Typeface;

/**
 * Receives a font once it has been loaded (material's font callback).
 */
public interface TypefaceCallback {
    void applyTypeface(Typeface typeface);
}
