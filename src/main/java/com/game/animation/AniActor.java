package com.game.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.widget.Cube;

/**
 * A frame animation added to a group: it shows each frame for the given time, once through, and
 * then removes itself. Its size is a frame's; the scales and the angle apply from its lower left
 * corner.
 */
public class AniActor extends Actor {
	private final Animation<TextureRegion> animation;
	private float time = 0;
	/**
	 * The cell the effect plays on, or null.
	 */
	public Cube cube;

	public AniActor(Group gp, TextureRegion[] frames, float delay, int playMode, float scale, float angle, Cube cube) {
		this(gp, frames, delay, playMode, scale, scale, angle, cube);
	}

	public AniActor(Group gp, TextureRegion[] frames, float delay, int playMode, float scaleX, float scaleY, float angle,
			Cube cube) {
		animation = new Animation<TextureRegion>(delay, frames);
		animation.setPlayMode(Animation.PlayMode.values()[playMode]);
		this.cube = cube;
		setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		setScale(scaleX, scaleY);
		setRotation(angle);
		gp.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
		if (animation.isAnimationFinished(time)) {
			remove();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(animation.getKeyFrame(time), getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
	}
}
