package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

/**
 * A layout that hears touch exploration only while it is attached: ViewAttachListener (type 0)
 * adds its listener to the accessibility manager on attach and removes it on detach.
 */
public class TouchExplorationHolder extends LinearLayout {
    public final AccessibilityManager accessibilityManager;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

    public TouchExplorationHolder(Context context) {
        super(context);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addOnAttachStateChangeListener(new ViewAttachListener(this, 0));
    }
}
