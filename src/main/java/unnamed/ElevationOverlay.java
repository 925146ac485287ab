/*
 * Tints surface-coloured backgrounds to show elevation, using overlay and accent colours read from
 * the theme once at construction. applyElevation changes only colours whose opaque form equals the
 * theme surface colour, and it keeps the input's own alpha.
 */
package unnamed;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.weldevio.gengerator.R;

public final class ElevationOverlay {
    /**
     * Math.round(5.1) is 5, the fixed alpha out of 255 given to the accent layer.
     */
    public static final int ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        // Missing theme attributes fall back to false and 0, and a 0 accent colour later skips the
        // accent layer.
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int applyElevation(float elevation, int color) {
        if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float density = this.density;
            float fraction = 0.0f;
            if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
                // Elevation is divided by density, and the overlay fraction is (4.5 * ln(1 + e/d)
                // + 2) / 100, capped at 1; elevation 8 at density 2 gives ln 5 ≈ 1.61, so about
                // 0.092.
                fraction = Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int alpha = Color.alpha(color);
            int overlaid = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, fraction);
            if (fraction > 0.0f) {
                int accentColor = this.accentColor;
                if (accentColor != 0) {
                    overlaid = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ACCENT_COLOR_ALPHA), overlaid);
                }
            }
            // Layering was done on an opaque copy, so the caller's original alpha is put back at
            // the end.
            return ColorUtils.setAlphaComponent(overlaid, alpha);
        }
        return color;
    }
}
