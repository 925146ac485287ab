/*
 * Callback base for slide changes, view detach and view attach; attach does nothing by default.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onSlideChanged(int i, View view);

    public abstract void onViewDetached(View bottomSheet);

    public void onViewAttached(View bottomSheet) {
    }
}
