package com.calranor.crosspromotion;

import android.graphics.Point;
import android.view.View;

/**
 * The caller's animation of a component's view, handed in through InfoBadge.setAnimator.
 */
public interface CustomAnimator {
	
	/** Animates the view in, as it is shown with this margin and size. */
	void startAnimationForSource(AnimationSource source, View view, Point margin, int width, int height);
	
	/** Animates the view out, then calls source.animationDidFinishReversed. */
	void startReversedAnimationForSource(AnimationSource source);
}
