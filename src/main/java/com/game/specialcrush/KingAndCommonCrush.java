package com.game.specialcrush;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.config.G;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The colour candy swapped with a plain candy: every candy of that colour, locked ones too, and
 * then the colour candy itself are crushed, one every third frame. When the list is empty the
 * actor leaves and the crush check runs again; GameScreen ends G.FLAG_KING_CRUSH_EN then.
 */
public class KingAndCommonCrush extends Actor {
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();
	int frames = 0;

	public static void make(Candy kingCandy, Candy candy) {
		G.KING_COLOR = candy.color;
		G.KingCandy = kingCandy;
		kingCrushList = Candy.getKingCrushCandys();
		G.KingCandy = null;
		GameScreen.gp_candy.addActor(new KingAndCommonCrush());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (++frames % 3 != 0) {
			return;
		}
		if (kingCrushList.size() > 0) {
			Candy candy = kingCrushList.remove(0);
			// A candy an earlier crush has taken is passed over.
			if (candy.getParent() != null) {
				candy.doCrush();
			}
		} else {
			remove();
			G.FLAG_CRUSH_CHECK_EN = 1;
		}
	}
}
