/*
 * Plays animators together in an AnimatorSet after prepending a no-op spacer that spans the
 * longest start delay plus duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorUtils {
    public static void playTogether(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            long startDelay = animator.getStartDelay();
            long duration = animator.getDuration() + startDelay;
            totalDuration = Math.max(totalDuration, duration);
        }
        // For example, delays 100 and 0 with durations 300 and 200 give 400 ms. The spacer is
        // inserted into the caller's list, which changes it.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        animatorSet.playTogether(animators);
    }
}
