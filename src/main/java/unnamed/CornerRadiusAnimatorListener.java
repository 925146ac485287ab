/*
 * Updates a rounded-corner clip on each animation frame. It blends one shared radius with each of
 * eight per-corner values by the animated fraction, then applies them, with fixed bounds, to the
 * owner's clipping layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class CornerRadiusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final SearchViewAnimationHelper owner;
	public final Rect bounds;
	public final float[] startCorners;
	public final float startRadius;

	public CornerRadiusAnimatorListener(SearchViewAnimationHelper owner, float startRadius, float[] startCorners, Rect bounds) {
		this.owner = owner;
		this.startRadius = startRadius;
		this.startCorners = startCorners;
		this.bounds = bounds;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float val = animation.getAnimatedFraction();
		// startCorners must hold at least eight values or this throws. Each entry is blended on
		// its own with the same fraction, so all corners move together.
		float[] newCorners = {Interpolation.lerp(startRadius, startCorners[0], val),
				Interpolation.lerp(startRadius, startCorners[1], val),
				Interpolation.lerp(startRadius, startCorners[2], val),
				Interpolation.lerp(startRadius, startCorners[3], val),
				Interpolation.lerp(startRadius, startCorners[4], val),
				Interpolation.lerp(startRadius, startCorners[5], val),
				Interpolation.lerp(startRadius, startCorners[6], val),
				Interpolation.lerp(startRadius, startCorners[7], val)};
		ClippableRoundedCornerLayout layout = owner.roundedCornerLayout;
		// The bounds Rect is held by reference and read on every frame, so later changes to it
		// show up in later frames.
		layout.updateClipBoundsAndCornerRadii(bounds.left, bounds.top, bounds.right, bounds.bottom, newCorners);
	}
}
