package com.game.math;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.game.utils.Gpoint;

/**
 * Moves an actor along a Bezier curve that starts where the actor is: the points given are the
 * control points, and the last one is where it ends.
 */
public class MoveToActionByUtilCurve extends TemporalAction {
	private final Gpoint[] points;
	private float startX, startY;

	public MoveToActionByUtilCurve(float duration, Gpoint... points) {
		super(duration);
		this.points = points;
	}

	@Override
	protected void begin() {
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float percent) {
		int n = points.length + 1;
		float[] xs = new float[n];
		float[] ys = new float[n];
		xs[0] = startX;
		ys[0] = startY;
		for (int i = 1; i < n; i++) {
			xs[i] = points[i - 1].x;
			ys[i] = points[i - 1].y;
		}
		// De Casteljau: blend neighbours until one point is left.
		for (int k = n - 1; k > 0; k--) {
			for (int i = 0; i < k; i++) {
				xs[i] += (xs[i + 1] - xs[i]) * percent;
				ys[i] += (ys[i + 1] - ys[i]) * percent;
			}
		}
		target.setPosition(xs[0], ys[0]);
	}
}
