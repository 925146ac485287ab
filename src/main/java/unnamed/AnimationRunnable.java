package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final SearchViewAnimationHelper target;

    public AnimationRunnable(SearchViewAnimationHelper expandableShape, int i) {
        this.kind = i;
        this.target = expandableShape;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SearchViewAnimationHelper expandableShape = this.target;
        switch (i) {
            case 0:
                expandableShape.update();
                return;
            case 1:
                AnimatorSet animatorSet = expandableShape.createFadeAnimation(true);
                animatorSet.addListener(expandableShape.showListener(true));
                animatorSet.start();
                return;
            default:
                View view = expandableShape.view;
                view.setTranslationY(view.getHeight());
                AnimatorSet animatorSet2 = expandableShape.createSlideAnimation(true);
                animatorSet2.addListener(expandableShape.showListener(false));
                animatorSet2.start();
                return;
        }
    }
}
