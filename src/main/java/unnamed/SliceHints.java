/*
 * Static helpers that each wrap one platform call. They cover slice hint checks and slice building
 * for credential authentication actions, resetting an image decoder, infinite animation repeat and
 * clearing bottom app bar shadow colors.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public abstract class SliceHints {
    public static boolean hasTitleHint(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
    }

    public static Slice.Builder createBuilder(Slice.Builder builder) {
        // The parent-builder constructor starts a sub-slice builder tied to the given builder.
        return new Slice.Builder(builder);
    }

    public static Slice.Builder addAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        // A null subtype leaves the action untyped. addText below does the same for text.
        return builder.addAction(pendingIntent, slice, null);
    }

    public static SliceSpec createAuthenticationSpec() {
        // Uses revision 0 of the AuthenticationAction spec.
        return new SliceSpec("AuthenticationAction", 0);
    }

    public static void addText(Slice.Builder builder, CharSequence charSequence, List list) {
        builder.addText(charSequence, null, list);
    }

    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        imageDecoder.setPostProcessor(null);
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable animatedImageDrawable) {
        // -1 is AnimatedImageDrawable.REPEAT_INFINITE.
        animatedImageDrawable.setRepeatCount(-1);
    }

    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        // Color 0 is fully transparent, which hides the ambient shadow. clearSpotShadow does the
        // same for the spot shadow.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static boolean hasPendingIntentHint(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }

    public static void clearSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
