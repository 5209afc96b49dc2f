package com.game.set;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The head of the board: title plate, level, moves or seconds left, score and the level's
 * targets. The labels are refreshed from G when a G.FLAG_UPDATE_LABEL_* flag is raised.
 */
public class GameSet extends Actor {
	public static final Gpoint P_MOVE_TIME = Gpoint.make(80, 712);
	static final Gpoint P_SCORE = Gpoint.make(315, 752);
	static final String FONT = "arial.ttf";
	/**
	 * The fruit counters sit where GameAni.makeFruitAction flies the fruits to.
	 */
	static final float[] FRUIT_X = { 288.5f, 343.5f, 398.5f };
	static final float TARGET_Y = 708.5f;

	static Label label_movetime, label_score, label_brick;
	static Label[] label_fruit = new Label[3];

	/**
	 * The title plate for moves or time (GameScreen.titleRes), the level, the moves or seconds
	 * left and the score; the actor that keeps them current joins the background group.
	 */
	public static void makeTitle() {
		label_brick = null;
		label_fruit = new Label[3];
		Image title = GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game,
				GameScreen.titleRes[G.FLAG_MODE_MOVE_TIME], GSize.make(480, 150), Gpoint.make(240, 725));
		title.setZIndex(2);
		label(G.GAMECHP + "-" + G.GAMELEVEL, Gpoint.make(80, 770), 20);
		label_movetime = label("" + G.USER_MOVE_TIME, P_MOVE_TIME, 36);
		label_score = label("" + G.USER_SCORES, P_SCORE, 24);
		GameScreen.gp_bg.addActor(new GameSet());
	}

	/**
	 * Chapters 4 on: the score target, the bricks or the fruits, by G.ShowWhat (0, 1, 2).
	 */
	public static void makeTargetLabel() {
		if (G.ShowWhat == G.Tag_Brick) {
			makeBrickLabel();
		} else if (G.ShowWhat == G.Tag_Fruit) {
			makeFruitLabels();
		} else {
			GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.target, GSize.make(64, 20),
					Gpoint.make(270, TARGET_Y));
			label("" + G.USER_SCORES_TARGET, Gpoint.make(345, TARGET_Y), 20);
		}
	}

	/**
	 * Chapters 1 to 3: a level whose board has fruit exits (GameScreen.setFruitXXX) is a fruit
	 * level, with G.GAMECHP fruits of each kind to collect; any other counts bricks.
	 */
	public static void makeBrickFruitLabel() {
		ArrayList<Cube> cubes = Cube.getVisibleCubes();
		for (int i = 0; i < cubes.size(); i++) {
			if (cubes.get(i).beForFruit) {
				G.FLAG_MODE_BRICK_FRUIT = G.MODE_FRUIT;
			}
		}
		if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
			G.USER_FRUIT0_TARGET = G.USER_FRUIT1_TARGET = G.USER_FRUIT2_TARGET = G.GAMECHP;
			makeFruitLabels();
		} else {
			makeBrickLabel();
		}
	}

	static void makeBrickLabel() {
		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.brick1, GSize.make(26, 26),
				Gpoint.make(280, TARGET_Y));
		label_brick = label(brickText(), Gpoint.make(325, TARGET_Y), 20);
	}

	static void makeFruitLabels() {
		String[] res = { PkRes.fruit0, PkRes.fruit1, PkRes.fruit2 };
		for (int i = 0; i < 3; i++) {
			GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, res[i], GSize.make(24, 24),
					Gpoint.make(FRUIT_X[i] - 12, TARGET_Y));
			label_fruit[i] = label(fruitText(i), Gpoint.make(FRUIT_X[i] + 14, TARGET_Y), 16);
		}
	}

	static String brickText() {
		return G.USER_BRICK + "/" + G.USER_BRICK_TARGET;
	}

	static String fruitText(int i) {
		if (G.GAMECHP >= 4) {
			return G.USER_FRUIT.get(i) + "/" + G.USER_FRUIT_TARGET.get(i);
		}
		int[] got = { G.USER_FRUIT0, G.USER_FRUIT1, G.USER_FRUIT2 };
		int[] target = { G.USER_FRUIT0_TARGET, G.USER_FRUIT1_TARGET, G.USER_FRUIT2_TARGET };
		return got[i] + "/" + target[i];
	}

	static Label label(String text, Gpoint p, int size) {
		Label label = GameLabelNew.make(GameScreen.gp_bg, p, FONT, text, size, Color.WHITE, 1);
		label.setUserObject(p);
		return label;
	}

	static void setText(Label label, String text) {
		if (label != null) {
			Gpoint p = (Gpoint) label.getUserObject();
			label.setText(text);
			label.setSize(label.getPrefWidth(), label.getPrefHeight());
			label.setPosition(p.x - label.getWidth() / 2, p.y - label.getHeight() / 2);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_USER_SCORE) {
			G.FLAG_UPDATE_LABEL_USER_SCORE = false;
			setText(label_score, "" + G.USER_SCORES);
		}
		if (G.FLAG_UPDATE_LABEL_USER_MOVETIME) {
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = false;
			setText(label_movetime, "" + Math.max(0, G.USER_MOVE_TIME));
		}
		if (G.FLAG_UPDATE_LABEL_BRICK) {
			G.FLAG_UPDATE_LABEL_BRICK = false;
			setText(label_brick, brickText());
		}
		if (G.FLAG_UPDATE_LABEL_FRUIT) {
			G.FLAG_UPDATE_LABEL_FRUIT = false;
			for (int i = 0; i < 3; i++) {
				setText(label_fruit[i], fruitText(i));
			}
		}
	}
}
