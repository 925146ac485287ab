/*
 * Pads a docked toolbar by the top and bottom system bar, display cutout and keyboard insets. Two
 * layout flags are read through LibraryLambdasKt, and a null flag means unset. For an unset flag,
 * the inset applies only when the layout's gravity matches that edge and it fits system windows. A
 * set flag decides that edge outright.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dockedtoolbar.DockedToolbarLayout;

public final class DockedToolbarInsetsListener implements WindowInsetsListener {
    public final DockedToolbarLayout layout;

    public DockedToolbarInsetsListener(final DockedToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat, final PaddingState state) {
        final Boolean applyBottomInset = (Boolean) LibraryLambdasKt.libraryField(layout, "paddingBottomSystemWindowInsets", DockedToolbarLayout.class);
        final Boolean applyTopInset = (Boolean) LibraryLambdasKt.libraryField(layout, "paddingTopSystemWindowInsets", DockedToolbarLayout.class);
        // When both flags are explicitly false, no edge gets padding, so the insets pass through
        // untouched.
        if (applyTopInset != null && applyBottomInset != null && !applyTopInset && !applyBottomInset) {
            return windowInsetsCompat;
        }
        final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        final int bottom = insets.bottom;
        final int top = insets.top;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int topPadding;
        if ((Boolean) LibraryLambdasKt.libraryMethod("hasGravity", layout, layoutParams, Gravity.TOP) && applyTopInset == null && layout.getFitsSystemWindows()) {
            topPadding = top;
        } else {
            topPadding = 0;
        }
        int bottomPadding;
        if ((Boolean) LibraryLambdasKt.libraryMethod("hasGravity", layout, layoutParams, Gravity.BOTTOM) && applyBottomInset == null && layout.getFitsSystemWindows()) {
            bottomPadding = bottom;
        } else {
            bottomPadding = 0;
        }
        // Explicit flags override the gravity-based choice. Example: with the bottom flag unset,
        // bottom gravity, fits system windows and a 48 px navigation bar, the bottom padding is
        // 48. Setting the flag to false drops it to 0.
        if (applyBottomInset != null) {
            if (!applyBottomInset) {
                bottomPadding = 0;
            } else {
                bottomPadding = bottom;
            }
        }
        if (applyTopInset != null) {
            if (!applyTopInset) {
                topPadding = 0;
            } else {
                topPadding = top;
            }
        }
        // Insets are added onto the padding held in state, and the same insets are returned
        // unconsumed.
        state.top += topPadding;
        state.bottom += bottomPadding;
        view.setPaddingRelative(state.start, state.top, state.end, state.bottom);
        return windowInsetsCompat;
    }
}
