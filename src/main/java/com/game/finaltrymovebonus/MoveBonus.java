/*
 * Turns leftover moves or time at the end of a level into special candies and then crushes them
 * one by one. dodo starts it only when some remain: a banner slides in and back, and its last step
 * fills the shared static MoveBonusCandyList with randomly picked plain candies plus every
 * TYPE_HENG, TYPE_SHU or TYPE_BOMB candy, launching a trail effect at each. makeSpecial swaps a
 * plain candy for a special one with a short scale pop. When the last pop ends it re-enables crush
 * checking, sets G.FLAG_MOVE_BONUS and creates a MoveBonus actor, which crushes the list head each
 * time G.flag_movebonus_crush_once is raised and removes itself once the list is empty.
 */
package com.game.finaltrymovebonus;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.fall.FallUtils2;
import com.game.config.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.suntrail.SunTrail_MoveBonus;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class MoveBonus extends Actor {
	public static int TIMES1 = 0;

	public static ArrayList<Candy> MoveBonusCandyList = new ArrayList<Candy>();
	public static int SpCount = 0;
	boolean flag_start = false;
	/**
	 * Joining the candy group is what makes the stage call act every frame; flag_start is set at
	 * once, so act works from the first tick.
	 */
	public MoveBonus() {
		super();
		GameScreen.gp_candy.addActor(this);
		flag_start = true;
		gLog.error("MOVE BONUS -- MAKE");
	}

	public static void make() {
		new MoveBonus();
	}

	public static int check() {
		return G.USER_MOVE_TIME;
	}

	/**
	 * The banner starts off to the left at x = -240 in the animation group; move then slides it
	 * 480 to the right over 1 s, to x = 240.
	 */
	public static void action() {
		GSize size = GSize.make(528, 145);
		Gpoint pos = Gpoint.make(-240, 400);
		Image banner = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game,
				PkRes.movebonus, size, pos);
		move(banner);
	}

	/**
	 * The count is the remaining moves or, in time mode, the remaining time divided by 5 and
	 * rounded up: 12 gives (12 + 4) / 5 = 3.
	 */
	public static ArrayList<Candy> getMoveBonusCandyList() {
		ArrayList<Candy> arraylist = new ArrayList<Candy>();
		// 获取所有的target
		ArrayList<Candy> temp = GameScreen.candyArrayList;
		// 目标数量：剩余步数；限时模式下取五分之一（向上取整）
		int size = G.USER_MOVE_TIME;
		if (G.FLAG_MODE_MOVE_TIME == G.MODE_TIME) {
			size = (G.USER_MOVE_TIME + 4) / 5;
		}
		Candy targetCandy;
		int plainCandyCount = 0;
		for (int i = 0; i < temp.size(); i++) {
			targetCandy = temp.get(i);
			if (targetCandy.type == Candy.TYPE_COMMON
					&& Cube.hasCandy(targetCandy.getCube())) {
				plainCandyCount += 1;
			}
		}
		// Capping at the number of plain candies that sit in a cube keeps the random loop from
		// running forever, and on an empty board it keeps nextInt(0) from being called.
		if (size > plainCandyCount) {
			size = plainCandyCount;
		}
		gLog.error("##### MOVE BONUS ---TARGET SIZE IS :" + size + "   Time remain:"+G.USER_MOVE_TIME);
		// Draws random indexes until enough distinct eligible candies are picked; a rejected draw
		// just repeats, so this can take many tries when few candies qualify.
		while (arraylist.size() < size) {
			int ii = new Random().nextInt(temp.size());
			targetCandy = temp.get(ii);
			if (targetCandy.type == Candy.TYPE_COMMON
					&& Cube.hasCandy(targetCandy.getCube())
					&& !arraylist.contains(targetCandy)) {
				arraylist.add(targetCandy);
			}
		}
		// Specials are added on top of the capped count and need no cube check; they cannot
		// duplicate the picks above, which are all TYPE_COMMON.
		for (int i = 0; i < temp.size(); i++) {
			targetCandy = temp.get(i);
			if (targetCandy.type == Candy.TYPE_HENG
					|| targetCandy.type == Candy.TYPE_SHU
					|| targetCandy.type == Candy.TYPE_BOMB) {
				arraylist.add(targetCandy);
			}
		}
		return arraylist;
	}

	public static Candy makeSpecial(final Candy candyTarget) {
		int color = candyTarget.color;
		int type = candyTarget.type;
		// The colour is kept; a plain candy gets a random type value of 1, 2 or 3, and any other
		// type stays as it is.
		if (type == Candy.TYPE_COMMON) {
			type = new Random().nextInt(3) + 1;
		}
		final Candy spCandy = Candy.make(GameScreen.gp_candy, candyTarget.getPosition(), color, type, 0.1f);
		GameScreen.candyArrayList.add(spCandy);
		spCandy.is_Making_Special = true;

		ScaleToAction ac1 = Actions.scaleTo(1.2f, 1.2f, 0.30f);
		ScaleToAction ac2 = Actions.scaleTo(0.9f, 0.9f, 0.10f);
		ScaleToAction ac3 = Actions.scaleTo(1, 1, 0.10f);
		// Runs after the 0.5 s pop (0.3 + 0.1 + 0.1 s). It starts the crush phase only when no
		// candy in MoveBonusCandyList is still mid-making, so the actor appears once the last pop
		// has finished.
		Action ac0 = Actions.run(new Runnable() {
			@Override
			public void run() {
				spCandy.is_Making_Special = false;
				if (!FallUtils2.hasSpecialMaking(MoveBonusCandyList)) {
					G.FLAG_CRUSH_CHECK_EN = 1;
					G.FLAG_MOVE_BONUS = true;
					make();
				}
			}
		});
		SequenceAction s = Actions.sequence(ac1, ac2, ac3, ac0);
		spCandy.addAction(s);

		GameAni.makeBoom(GameScreen.gp_ani_bottom, spCandy.getPosition(), 4);
		GameAni.makeBoom(GameScreen.gp_ani, spCandy.getPosition(), 3);
		GameScreen.gp_ani.toFront();
		// 将普通的去除
		GameScreen.candyArrayList.remove(candyTarget);
		candyTarget.remove();
		MoveBonusCandyList.add(spCandy);
		return spCandy;
	}

	public static void move(final Image banner) {

		MoveByAction ac0 = Actions.moveBy(480, 0, 1);
		Action ac1 = Actions.run(new Runnable() {
			@Override
			public void run() {
				moveBack(banner);
			}
		});
		SequenceAction ss = Actions.sequence(ac0, ac1);
		banner.addAction(ss);
		GameMusic.playSound(GameMusic.SND_FINAL_TRY);
		gLog.error("##### MOVE BONUS ---1");
	}

	/**
	 * After a 0.5 s pause the banner slides back to x = -240 in 0.4 s. Only then is the list
	 * rebuilt, about 1.9 s after action, replacing the previous list object.
	 */
	public static void moveBack(final Image banner) {

		DelayAction daction = Actions.delay(0.5f);
		MoveByAction ac2 = Actions.moveBy(-480, 0, 0.4f);
		Action ac3 = Actions.run(new Runnable() {
			@Override
			public void run() {
				gLog.error("##### MOVE BONUS ---3");
				MoveBonusCandyList = getMoveBonusCandyList();
				gLog.error("##### MOVE BONUS ---4");
				gLog.error("MoveBonusCandyList.size()-------------"
						+ MoveBonusCandyList.size());
				Candy targetcandy;

				for (int i = 0; i < MoveBonusCandyList.size(); i++) {
					targetcandy = MoveBonusCandyList.get(i);
					SunTrail_MoveBonus.make(targetcandy);
					gLog.error("##### MOVE BONUS ---5");
				}
				banner.remove();
				gLog.error("##### MOVE BONUS ---6");
			}
		});
		SequenceAction ss1 = Actions.sequence(daction, ac2, ac3);
		banner.addAction(ss1);
		gLog.error("##### MOVE BONUS ---2");
	}

	public static void dodo() {
		if (check() > 0) {
			action();
			gLog.error("【MOVE BONUS】");
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (flag_start == true) {
			if (G.flag_movebonus_crush_once == true) {

				// Candies that still have a parent are crushed, while ones already off the stage
				// are only removed; either way one entry is used up per raised flag.
				Candy targetCandy01 = MoveBonusCandyList.get(0);
				if (targetCandy01.getParent() != null) {
					targetCandy01.doCrush();
					MoveBonusCandyList.remove(targetCandy01);
					gLog.error("~~~~~~MOVE-BONUS cursh-special");
				} else {
					MoveBonusCandyList.remove(targetCandy01);
				}

				G.flag_movebonus_crush_once = false;
			}
			// Once the list is empty the actor removes itself and switches crush checking back on.
			if (MoveBonusCandyList.size() == 0) {
				this.remove();
				G.FLAG_CRUSH_CHECK_EN = 1;
			}
		}

	}

}
