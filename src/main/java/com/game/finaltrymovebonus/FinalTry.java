package com.game.finaltrymovebonus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The last chance of a lost level, beside MoveBonus: the striped candies and bombs still on the
 * board go off, one per crush pass (G.flag_finaltry_crush_once), and the level is judged again.
 * TIMES1 counts the tries made; GameScreen allows one.
 */
public class FinalTry extends Actor {
	public static int TIMES1 = 0;
	public static ArrayList<Candy> FinalTryCandyList = new ArrayList<Candy>();

	/**
	 * The striped candies and bombs (types 1 to 3) sitting free on the board.
	 */
	static ArrayList<Candy> getFinalTryCandyList() {
		ArrayList<Candy> list = new ArrayList<Candy>();
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			Candy candy = GameScreen.candyArrayList.get(i);
			if (candy.isSpecialButKing() && Cube.hasCandy(candy.getCube())) {
				list.add(candy);
			}
		}
		return list;
	}

	public static boolean hasFinalTry() {
		return getFinalTryCandyList().size() > 0;
	}

	/**
	 * The final-try banner slides in and out, like the move bonus's; then the candies are listed
	 * and the crush passes start.
	 */
	public static void dodo() {
		Image banner = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.finaltry,
				GSize.make(528, 145), Gpoint.make(-240, 400));
		GameMusic.playSound(GameMusic.SND_FINAL_TRY);
		banner.addAction(Actions.sequence(Actions.moveBy(480, 0, 1), Actions.delay(0.5f),
				Actions.moveBy(-480, 0, 0.4f), Actions.run(new Runnable() {
					@Override
					public void run() {
						FinalTryCandyList = getFinalTryCandyList();
						GameScreen.gp_candy.addActor(new FinalTry());
						G.FLAG_FINAL_TRY = true;
						G.FLAG_CRUSH_CHECK_EN = 1;
					}
				}), Actions.removeActor()));
	}

	/**
	 * Each raise of the flag sets off the next candy; one already gone is only dropped. An empty
	 * list ends the actor and turns the crush check back on.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_finaltry_crush_once && FinalTryCandyList.size() > 0) {
			Candy candy = FinalTryCandyList.remove(0);
			if (candy.getParent() != null) {
				candy.doCrush();
			}
			G.flag_finaltry_crush_once = false;
		}
		if (FinalTryCandyList.size() == 0) {
			remove();
			G.FLAG_CRUSH_CHECK_EN = 1;
		}
	}
}
