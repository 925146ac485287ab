/*
 * Wraps one deferred call that passes an int to a target object, so it can run later as a
 * Runnable. The target is cast only when run() executes.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * type picks the action: 0 and 1 pass value to the target's callback, and any other type treats target as
 * a SideSheetBehavior.
 */
public final class IntValueRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final int value;

    /**
     * The constructor takes (target, value, type), which is not the field order.
     */
    public IntValueRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        switch (type) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).audioSessionIdChanged(value);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(value);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // Every type other than 0 and 1, including negative ones, takes this branch.
                sideSheetBehavior.setState(value);
                return;
        }
    }
}
