package com.calranor.crosspromotion;

/**
 * A component whose view a CustomAnimator moves in and out.
 */
public interface AnimationSource {
	
	/** Where the view sits (InfoBadge's alignment, 0 to 4), so the animator knows where it comes from. */
	int getAlignment();
	
	/** Called by the animator when the reversed animation ends. */
	void animationDidFinishReversed(boolean finished);
}
