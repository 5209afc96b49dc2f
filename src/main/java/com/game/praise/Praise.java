package com.game.praise;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * Praise after a move that crushed many plain candies (G.CrushScore): good from 6, great from 12,
 * perfect from 20. G.FLAG_HAVE_PRAISE holds while it shows, about a second.
 */
public class Praise {
	static final int[] LEVELS = { 20, 12, 6 };
	static final String[] RES = { PkRes.zanp, PkRes.zane, PkRes.zang };
	/**
	 * Praises shown for the current move; at most one.
	 */
	static int times = 0;

	public static void doPraise() {
		for (int i = 0; i < LEVELS.length && times == 0; i++) {
			if (G.CrushScore >= LEVELS[i]) {
				times++;
				show(RES[i]);
			}
		}
	}

	static void show(String res) {
		G.FLAG_HAVE_PRAISE = true;
		GameMusic.play(GameMusic.SND_GREAT);
		Image img = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, res, GSize.make(300, 100),
				Gpoint.make(240, 400));
		img.setScale(0);
		img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f), Actions.delay(0.6f), Actions.fadeOut(0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						G.FLAG_HAVE_PRAISE = false;
					}
				}), Actions.removeActor()));
	}

	public static void resetTimes() {
		times = 0;
	}
}
