/*
 * Reads the global animator duration scale setting, falling back to 1.0 when it is missing.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class AnimationSettings {
    public static float getAnimatorDurationScale(final ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F);
    }
}
