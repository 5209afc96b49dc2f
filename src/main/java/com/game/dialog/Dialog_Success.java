/*
 * Builds the level-complete panel as a Group: a background, the chapter and level number, the
 * stored best score beside the score just earned, one to three stars and three buttons (next,
 * menu, retry). The panel starts one width left of the screen and slides right onto it, and a
 * global flag is raised when the slide ends. The buttons are created hidden and kept in the static
 * imgList. Each button plays a short bounce, then sets a global flag and switches to a loading
 * screen. GOTO separately builds a level screen by class name from the global chapter and level.
 */
package com.game.dialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.config.G;
import com.game.label.LabelImage;
import com.game.label.LabelImage_Level;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.game.widget.StarRate;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Success extends Group {
	/**
	 * Shared by all instances and cleared by each new dialog, so it holds only the latest dialog's
	 * buttons, in the order next, menu, retry.
	 */
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	public static int step = 0;
	public static int index = 0;
	Group gp;

	public Dialog_Success() {
		super();
		setSize(480f, 800f);
		// Starts x at -480, exactly its own width off-screen to the left; move() adds 480 over 0.5
		// s, so the panel comes to rest at x = 0.
		setPosition(-480f, 0);
		GameScreen.stageX.addActor(this);
		gp = this;
		Image img = GameImage.make(this, AtlasCandy.atlas_game, PkRes.bgcompleted,
				GSize.make(443, 475), Gpoint.make(240, 400));
		float w = img.getWidth();
		float h = img.getHeight();

		float btnScale = 0.7f;
		int btn_width = 140;
		Gpoint p_menu = Gpoint.make(133, 234);

		Image img_menu = GameImage.make(this, AtlasCandy.atlas_game, PkRes.menu,
				GSize.make(btn_width * btnScale, 70 * btnScale), p_menu);
		// Every button handler has the same shape: scale to 1.1 over 0.1 s, back to 1 over 0.1 s,
		// and only then run the end action, so the screen change comes about 0.2 s after the
		// touch.
		img_menu.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						// Menu is the only button that sets the game state to free and goes to
						// loadScreen; retry and next both use loadScreen2 and differ only in the
						// flag they set.
						G.GAME_STATE = G.STATE_FREE;
						G.flag_game_2_menu = true;
						MyGame.game.setScreen(MyGame.game.loadScreen);
						System.out.println("menu");
						if (!SelectScreen.flag_test) {
							MyGame.game.androidUtils.ResumePopAd();
						}
						gLog.error("【Now The Level Is 】  " + G.GAMELEVEL);
					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_menu.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Placed relative to the menu button: 234 + 330 + 28 gives y = 592.
		Gpoint p_levelTitle = Gpoint.make(290, p_menu.y + 330 + 28);
		LabelImage_Level.make(this, Frames2.frames_num3, p_levelTitle, G.GAMECHP, G.GAMELEVEL, 1f);

		Gpoint p_retry = Gpoint.make(347, 234);
		Image img_retry = GameImage.make(this, AtlasCandy.atlas_game, PkRes.retry,
				GSize.make(btn_width * btnScale, 70 * btnScale), p_retry);

		img_retry.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("retry");
						G.flag_game_2_retry = true;
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if (!SelectScreen.flag_test) {
							MyGame.game.androidUtils.ResumePopAd();
						}

					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_retry.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		Gpoint p_next = Gpoint.make(240, 289);
		Image img_next = GameImage.make(this, AtlasCandy.atlas_game, PkRes.next,
				GSize.make(btn_width * btnScale, 70 * btnScale), p_next);

		img_next.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
				Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("next");
						G.flag_game_2_next = true;
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if (!SelectScreen.flag_test) {
							MyGame.game.androidUtils.ResumePopAd();
						}
					}
				});
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_next.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Clearing first keeps the static list from piling up buttons from earlier dialogs; the
		// buttons stay hidden here, and nothing in this class makes them visible again.
		imgList.clear();
		imgList.add(img_next);
		imgList.add(img_menu);
		imgList.add(img_retry);
		for (int i = 0; i < imgList.size(); i++) {
			imgList.get(i).setVisible(false);
		}

		// move() plays the success sound as soon as it is called, so the sound starts with the
		// slide rather than at its end.
		addAction(move());

		// The best score is read before any update, so the left label shows the previous best even
		// when this round beats it; only a strictly higher score is written back, so a tie leaves
		// storage unchanged.
		int bestscore = GameData.getLevelScore_Best(G.GAMECHP, G.GAMELEVEL);
		LabelImage.make(this, Frames2.frames_num1, Gpoint.make(146, 441), bestscore, 1);
		int userScore = G.USER_SCORES;
		LabelImage.make(this, Frames2.frames_num1, Gpoint.make(335, 441), userScore, 1);
		if (userScore > bestscore) {
			GameData.putLevelScore_Best(G.GAMECHP, G.GAMELEVEL, userScore);
		}

		// A rating of zero is raised to one, so a finished level always shows at least one star; a
		// rating of 1, 2 or 3 draws that many stars from the left, and any other value draws none.
		int starNum = StarRate.getStarRate();
		if (starNum == 0) {
			starNum++;
		}
		Gpoint p_star1 = Gpoint.make(137, 370);
		Gpoint p_star2 = Gpoint.make(243, 370);
		Gpoint p_star3 = Gpoint.make(343, 370);
		GSize size = GSize.make(66, 64);
		if (starNum == 3) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star2);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star3);
		} else if (starNum == 2) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star2);
		} else if (starNum == 1) {
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
		}

	}

	public static Dialog_Success make() {
		return new Dialog_Success();
	}

	/**
	 * Returns a fresh sequence on each call: a 480-unit move right over 0.5 s, then a run that
	 * sets G.flag_set_visible_button_win to mark the slide as finished.
	 */
	public static Action move() {
		float num = 480f;
		float delta = 0.5f;
		MoveByAction byAction = null;

		byAction = Actions.moveBy(num, 0, delta);

		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				G.flag_set_visible_button_win = true;
			}
		});
		Action seq = null;
		seq = Actions.sequence(byAction, end);
		GameMusic.playSound(GameMusic.SND_SUCCESS);

		return seq;
	}

	/**
	 * The constructor has already added the dialog to GameScreen.stageX. addActor moves it to this
	 * stage. The slide queued in the constructor runs from the position set here, one width off
	 * to the left, and brings it to x = 0.
	 */
	public static Dialog_Success make(Stage stage, String resId, boolean visible) {
		Dialog_Success dialogo = new Dialog_Success();
		stage.addActor(dialogo);
		dialogo.setPosition(-480f, 0);
		dialogo.setSize(480f, 800f);
		dialogo.setVisible(visible);
		return dialogo;
	}

	/**
	 * Builds a screen class name from the chapter's package prefix plus the level number and
	 * instantiates it by reflection. For example, chapter 2 level 5 gives
	 * com.game.chp2.ScreenLevel_5. Chapters outside 1 to 7 keep the chp1 prefix.
	 */
	public static void GOTO(boolean isNext) {
		String packageName = "com.game.chp1.ScreenLevel_";
		if (G.GAMECHP == 1) {
			packageName = "com.game.chp1.ScreenLevel_";
		}
		if (G.GAMECHP == 2) {
			packageName = "com.game.chp2.ScreenLevel_";
		}
		if (G.GAMECHP == 3) {
			packageName = "com.game.chp3.ScreenLevel_";
		}
		if (G.GAMECHP == 4) {
			packageName = "com.game.chp4.ScreenLevel_";
		}
		if (G.GAMECHP == 5) {
			packageName = "com.game.chp5.ScreenLevel_";
		}

		if (G.GAMECHP == 6) {
			packageName = "com.game.chp6.ScreenLevel_";
		}
		try {
			if (G.GAMECHP == 7) {
				packageName = "com.game.chp7.ScreenLevel_";
			}
			Screen screen = null;

			// For next in chapters 1 to 4, level 48 or above moves to level 1 of the following
			// chapter. Below 48 the level is incremented before the lookup, so level 12 loads
			// level 13.
			if (isNext) {
				if (G.GAMELEVEL >= 48) {
					if (G.GAMECHP == 1) {
						G.GAMECHP = 2;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp2.ScreenLevel_";
						screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
						MyGame.game.setScreen(screen);
					} else if (G.GAMECHP == 2) {
						G.GAMECHP = 3;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp3.ScreenLevel_";
						screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
						MyGame.game.setScreen(screen);
					} else if (G.GAMECHP == 3) {
						G.GAMECHP = 4;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp4.ScreenLevel_";
						screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
						MyGame.game.setScreen(screen);
					} else if (G.GAMECHP == 4) {
						G.GAMECHP = 5;
						G.GAMELEVEL = 1;
						packageName = "com.game.chp5.ScreenLevel_";
						screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
						MyGame.game.setScreen(screen);
					}

				} else {
					G.GAMELEVEL++;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					gLog.error("[@next:]G.GAMELEVEL------>" + packageName + G.GAMELEVEL);
					MyGame.game.setScreen(screen);
				}
			} else {
				// Retry reloads the current level without changing the chapter or level.
				gLog.error("[@retry:]G.GAMELEVEL------>" + G.GAMELEVEL);
				screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
				MyGame.game.setScreen(screen);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
