package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Makes a group at (x, y) with the given size and adds it to a stage or a group.
 */
public class GameGroup {
	public static Group make(Stage stage, float x, float y, float w, float h) {
		Group gp = make(x, y, w, h);
		stage.addActor(gp);
		return gp;
	}

	public static Group make(Group parent, float x, float y, float w, float h) {
		Group gp = make(x, y, w, h);
		parent.addActor(gp);
		return gp;
	}

	private static Group make(float x, float y, float w, float h) {
		Group gp = new Group();
		gp.setBounds(x, y, w, h);
		return gp;
	}
}
