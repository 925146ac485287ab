/*
 * Restores a view's visibility, or a search view's expand and collapse visuals, when an animator
 * starts and ends. The View constructor gives type 0 and the helper constructor gives type 1, and
 * the helper branch runs for any non-zero type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchBar;

/**
 * Type 0 toggles a View's visibility. Type 1 finishes a SearchViewAnimationHelper transition.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object owner;
    public final boolean expanded;

    public AnimationEndListener(final SearchViewAnimationHelper shape, final boolean expanded) {
        this.type = 1;
        this.owner = shape;
        this.expanded = expanded;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.type) {
            case 0:
                // Shown at start when expanding and hidden at end when
                // collapsing, the view stays visible for the whole animation.
                if (!this.expanded) {
                    ((View) this.owner).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                // At the end, progress is pinned to its final value (1 when expanding, 0 when
                // collapsing). The alpha and clip changes made during the animation are then
                // undone, so the views rest in a plain state.
                final SearchViewAnimationHelper shape = (SearchViewAnimationHelper) this.owner;
                final View clippedView = shape.clippedView;
                SearchViewAnimationHelper.updateProgress(shape, this.expanded ? 1.0f : 0.0f);
                clippedView.setAlpha(1.0f);
                final SearchBar searchBar = shape.searchBar;
                if (searchBar != null) {
                    searchBar.getTextView().setAlpha(1.0f);
                }
                clippedView.setClipBounds(null);
                final ClippableRoundedCornerLayout layout = shape.clippableLayout;
                layout.resetClipBoundsAndCornerRadii();
                layout.invalidate();
                // Expanded corner radii are cleared only after collapsing; an expanded view keeps
                // them.
                if (!this.expanded) {
                    shape.host.clearExpandedCornerRadii();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.type) {
            case 0:
                if (this.expanded) {
                    ((View) this.owner).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // Start progress is the opposite end, 0 when expanding and 1 when collapsing, so
                // the animation runs from one value to the other.
                SearchViewAnimationHelper.updateProgress((SearchViewAnimationHelper) this.owner, this.expanded ? 0.0f : 1.0f);
        }
    }

    public AnimationEndListener(final boolean expanded, final View view) {
        this.type = 0;
        this.expanded = expanded;
        this.owner = view;
    }
}
