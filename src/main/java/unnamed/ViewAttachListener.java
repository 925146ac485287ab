/*
 * Keeps a touch exploration listener registered with the accessibility manager only while a view
 * is attached. Type 0 works on a holder whose fields are read directly, registering on attach and
 * removing on detach. Type 1 and any other type work on the hide-on-scroll behaviors. Their fields
 * are read and written through LibraryLambdasKt, and they only remove on detach.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    /**
     * Selects both the owner's class and the branch taken in each callback.
     */
    public final int type;
    public final Object owner;

    public ViewAttachListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private final void onAttachedHelper(View view) {}

    private final void onDetachedHelper(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (type) {
            case 0:
                TouchExplorationHolder holder =
                        (TouchExplorationHolder) owner;
                
                AccessibilityManager accessibilityManager = holder.accessibilityManager;
                // All three checks must pass; a missing listener or manager, or a holder that is
                // not attached, skips registration.
                if (holder.touchExplorationListener != null
                        && accessibilityManager != null
                        && holder.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(holder.touchExplorationListener);
                    return;
                }
                return;
            // Types other than 0 have nothing to register on attach.
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (type) {
            case 0:
                // The holder's listener field is left as is, so a later attach can register the
                // same listener again.
                TouchExplorationHolder holder = (TouchExplorationHolder) owner;
                
                AccessibilityManager.TouchExplorationStateChangeListener listener =
                        holder.touchExplorationListener;
               
                // With a null listener or manager, detach does nothing.
                if (listener != null) {
                    // Get the accessibility service
                    AccessibilityManager manager = holder.accessibilityManager;
                    if (manager != null) {
                        // Remove the listener
                        manager.removeTouchExplorationStateChangeListener(listener);
                    }
                }
                return;
            case 1:
                HideBottomViewOnScrollBehavior bottomBehavior =
                        (HideBottomViewOnScrollBehavior) owner;
                
                AccessibilityManager.TouchExplorationStateChangeListener bottomBehaviorListener = (AccessibilityManager.TouchExplorationStateChangeListener) LibraryLambdasKt.libraryField(bottomBehavior, "touchExplorationListener", HideBottomViewOnScrollBehavior.class);
                if (bottomBehaviorListener != null) {
                    AccessibilityManager manager = (AccessibilityManager) LibraryLambdasKt.libraryField(bottomBehavior, "accessibilityManager", HideBottomViewOnScrollBehavior.class);
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(bottomBehaviorListener);
                        // Clearing the field after removal means a repeat detach finds null and
                        // does nothing. With no manager, the field is left as is.
                        LibraryLambdasKt.setLibraryField(bottomBehavior, "touchExplorationListener", null, HideBottomViewOnScrollBehavior.class);
                    }
                }
                return;
            default:
                // Any type other than 0 and 1 lands here and casts owner to the general
                // hide-on-scroll behavior; the steps mirror type 1.
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) owner;
                
                AccessibilityManager.TouchExplorationStateChangeListener behaviorListener = (AccessibilityManager.TouchExplorationStateChangeListener) LibraryLambdasKt.libraryField(behavior, "touchExplorationListener", HideViewOnScrollBehavior.class);
                if (behaviorListener != null) {
                    AccessibilityManager manager = (AccessibilityManager) LibraryLambdasKt.libraryField(behavior, "accessibilityManager", HideViewOnScrollBehavior.class);
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(behaviorListener);
                        LibraryLambdasKt.setLibraryField(behavior, "touchExplorationListener", null, HideViewOnScrollBehavior.class);
                    }
                }
                return;
        }
    }
}
