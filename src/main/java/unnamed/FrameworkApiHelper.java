/*
 * Static wrappers around framework calls: look up the named sRGB color space, start an audio-focus
 * request builder, and write a color mode or preferred decode color space into objects the caller
 * owns.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public abstract class FrameworkApiHelper {
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int inAudioFocus) {
        return new AudioFocusRequest.Builder(inAudioFocus);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Only decodes that later pass these same options see the new color space.
     */
    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
