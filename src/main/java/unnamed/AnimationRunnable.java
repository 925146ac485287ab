/*
 * Runs one of three view actions on a SearchViewAnimationHelper, chosen by kind: a plain update, a
 * fade animation, or a slide that starts the view one full height down.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final SearchViewAnimationHelper target;

    public AnimationRunnable(SearchViewAnimationHelper expandableShape, int kind) {
        this.kind = kind;
        this.target = expandableShape;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SearchViewAnimationHelper expandableShape = this.target;
        // Kind 0 only refreshes and kind 1 fades; every other value slides, not just 2.
        switch (kind) {
            case 0:
                expandableShape.update();
                return;
            case 1:
                AnimatorSet fadeAnimation = expandableShape.createFadeAnimation(true);
                // The listener is added before start(), so it receives the animation's start as
                // well as its end.
                fadeAnimation.addListener(expandableShape.showListener(true));
                fadeAnimation.start();
                return;
            default:
                View view = expandableShape.view;
                // Shifts the view down by its own height before the slide begins, so a view 400
                // pixels tall starts at translationY 400.
                view.setTranslationY(view.getHeight());
                AnimatorSet slideAnimation = expandableShape.createSlideAnimation(true);
                slideAnimation.addListener(expandableShape.showListener(false));
                slideAnimation.start();
                return;
        }
    }
}
