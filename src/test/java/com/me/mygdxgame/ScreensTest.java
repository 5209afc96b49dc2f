package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.game.data.GameData;
import com.game.music.MusicLoaded;
import com.game.music.Msc;
import com.game.res.AtlasCandy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import game.ads.GameAdManager;

/**
 * The screens from MainActivity in the game's host, and the rules the screens rest on. The test
 * JVM keeps GameData's preferences and the game's statics between tests, so each test sets the
 * state it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class ScreensTest {

    /** Music and sound on, chapter 1 with only its first level played (no stars), the rest locked. */
    static void freshData() {
        GameData.setMusicData(true);
        GameData.setSoundData(true);
        for (int chp = 1; chp <= 7; chp++) {
            for (int level = 1; level <= 48; level++) {
                GameData.putLevelData(chp, level, 4);
            }
        }
        G.GAMECHP = 1;
        G.percentY = 1.0f;
        SelectScreen.clear();
    }

    /** MainActivity started, with the state the tests begin from (GameData needs Gdx.app). */
    static GameHost start() {
        GameHost host = new GameHost();
        freshData();
        assertTrue(host.waitFor("StartScreen", 300));
        return host;
    }

    /** The name of the atlas region that the actor at (x, y) draws, or null. */
    static String regionAt(Stage stage, float x, float y) {
        return region(stage.hit(x, y, true));
    }

    static String region(Actor a) {
        if (!(a instanceof Image)) {
            return null;
        }
        return ((AtlasRegion) ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion()).name;
    }

    static int count(Group cell, String name) {
        int n = 0;
        for (Actor a : cell.getChildren()) {
            if (name.equals(region(a))) {
                n++;
            }
        }
        return n;
    }

    /** The back key, then a frame for the screen it opens to settle before the next tap. */
    static void back(GameHost host) {
        host.back();
        host.frame();
    }

    static boolean bgMusicPlaying() {
        return MusicLoaded.getMusic(Msc.bg).isPlaying();
    }

    @Test
    public void loadingScreenThenStartScreenWithAds() {
        GameHost host = new GameHost();
        freshData();
        assertEquals("LoadScreen", host.screen());
        assertTrue(host.newLogs().contains("self interstitial shown"));
        assertTrue(host.waitFor("StartScreen", 300));
        assertNotNull(AtlasCandy.atlas_notgame.findRegion("startbg"));
        assertTrue(LoadScreen.am_music.isLoaded("msc/" + Msc.success, com.badlogic.gdx.audio.Sound.class));
        assertEquals(G.name_StartScreen, G.name_screen);
        assertTrue(bgMusicPlaying());
        assertEquals(60f, G.Len, 0);
    }

    @Test
    public void startScreenButtons() {
        GameHost host = start();
        Stage stage = MyGame.game.startScreen.stage;

        host.tap(90, 150);
        assertFalse(G.EN_MUSIC);
        assertFalse(GameData.getMusicData());
        assertFalse(bgMusicPlaying());
        assertEquals("music02", regionAt(stage, 90, 150));
        host.tap(90, 150);
        assertTrue(GameData.getMusicData());
        assertTrue(bgMusicPlaying());

        host.tap(190, 150);
        assertFalse(G.EN_SOUND);
        assertFalse(GameData.getSoundData());
        assertEquals("sound02", regionAt(stage, 190, 150));
        host.tap(190, 150);
        assertTrue(GameData.getSoundData());

        host.tap(290, 150);
        Intent rate = host.nextStartedActivity();
        assertEquals("market://details?id=com.dorbenor.candyfrenzy", rate.getDataString());

        // Signed out, charts signs in; then it opens the leaderboard.
        host.tap(390, 150);
        assertNull(host.nextStartedActivity());
        assertTrue(host.activity.isSignedIn());
        host.tap(390, 150);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", host.nextStartedActivity().getAction());

        // Back asks to exit through the ad SDK's exit dialog; cancel leaves the game on.
        ReflectionHelpers.setStaticField(GameAdManager.class, "exitDialogShowing", false);
        back(host);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();

        host.tap(240, 330);
        assertEquals("CharpterScreen_Scroll", host.screen());
    }

    @Test
    public void switchesAreKeptAcrossStarts() {
        start();
        GameData.setMusicData(false);
        GameData.setSoundData(false);
        GameHost host = new GameHost();
        assertFalse(G.EN_MUSIC);
        assertFalse(G.EN_SOUND);
        assertTrue(host.waitFor("StartScreen", 300));
        assertFalse(bgMusicPlaying());
        Stage stage = MyGame.game.startScreen.stage;
        assertEquals("music02", regionAt(stage, 90, 150));
        assertEquals("sound02", regionAt(stage, 190, 150));
        host.tap(90, 150);
        assertTrue(bgMusicPlaying());
    }

    @Test
    public void chapterMap() {
        GameHost host = start();
        GameData.putLevelData(2, 1, 0);
        GameData.putLevelData(3, 1, 0);
        host.tap(240, 330);
        CharpterScreen_Scroll map = MyGame.game.charpterScreen;
        host.frames(2);
        assertEquals(Touchable.disabled, map.img_fang4.getTouchable());
        assertEquals(1, map.img_fang3.getActions().size);
        assertEquals(0, map.img_fang2.getActions().size);

        // A locked chapter takes no tap; an open one opens its levels.
        host.tap(383, 606);
        assertEquals("CharpterScreen_Scroll", host.screen());
        host.tap(373, 378);
        assertEquals("SelectScreen", host.screen());
        assertEquals(2, G.GAMECHP);
        back(host);
        assertEquals("CharpterScreen_Scroll", host.screen());

        // Scrolled half way up, the map keeps its place through the start screen and back.
        map.pane.setScrollPercentY(0.5f);
        host.frames(2);
        back(host);
        assertEquals("StartScreen", host.screen());
        host.tap(240, 330);
        host.frames(2);
        assertEquals(0.5f, map.pane.getScrollPercentY(), 0.01f);
    }

    @Test
    public void levelSelect() {
        GameHost host = start();
        host.tap(240, 330);
        host.tap(118, 208);
        assertEquals("SelectScreen", host.screen());
        SelectScreen select = MyGame.game.selectScreen;

        host.tap(400, 75);
        assertEquals(1, SelectScreen.page);
        host.tap(80, 75);
        assertEquals(0, SelectScreen.page);
        assertFalse(select.img_left.isVisible());

        back(host);
        assertEquals("CharpterScreen_Scroll", host.screen());
        host.tap(118, 208);
        host.tap(75, 590);
        assertEquals("LoadScreen2", host.screen());
        assertEquals(1, G.GAMELEVEL);
    }

    @Test
    public void levelSelectShowsLocksAndStarsAndKeepsItsPage() {
        GameHost host = start();
        GameData.putLevelData(1, 2, 3);
        GameData.putLevelData(1, 3, 1);
        GameData.putLevelData(1, 4, 0);
        GameData.putLevelData(1, 18, 2);
        host.tap(240, 330);
        host.tap(118, 208);
        SelectScreen select = MyGame.game.selectScreen;

        int[] stars = {0, 3, 1, 0};
        for (int i = 0; i < 4; i++) {
            Group cell = (Group) select.gp_page.getChild(i);
            assertEquals(Touchable.enabled, cell.getTouchable());
            assertEquals(stars[i], count(cell, "star"));
            assertEquals(3 - stars[i], count(cell, "star2"));
        }
        Group locked = (Group) select.gp_page.getChild(4);
        assertEquals(Touchable.disabled, locked.getTouchable());
        assertEquals(1, count(locked, "chplock"));
        host.tap(75, 460);
        assertEquals("SelectScreen", host.screen());

        // The second page's first row: level 18 is open with two stars.
        host.tap(400, 75);
        assertEquals(2, count((Group) select.gp_page.getChild(1), "star"));
        // The page is kept for the same chapter and cleared for another.
        back(host);
        host.tap(118, 208);
        assertEquals("SelectScreen", host.screen());
        assertEquals(1, SelectScreen.page);
        back(host);
        GameData.putLevelData(2, 1, 0);
        back(host);
        assertEquals("StartScreen", host.screen());
        host.tap(240, 330);
        host.tap(373, 378);
        assertEquals(2, G.GAMECHP);
        assertEquals(0, SelectScreen.page);
        // Level 1 of a chapter other than the first is open only once it has data.
        assertEquals(Touchable.enabled, select.gp_page.getChild(0).getTouchable());
        assertNotEquals(Touchable.enabled, select.gp_page.getChild(1).getTouchable());
    }

    @Test
    public void levelLoadShowsTheBoard() {
        GameHost host = start();
        host.tap(240, 330);
        host.tap(118, 208);
        host.tap(75, 590);
        assertTrue(host.waitFor("GameScreen", 300));
        assertNotNull(AtlasCandy.atlas_game);
        assertEquals(1, G.GAMELEVEL);
        assertFalse(GameScreen.candyArrayList.isEmpty());

        G.flag_game_2_retry = true;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
        assertTrue(host.waitFor("GameScreen", 300));
        assertEquals(1, G.GAMELEVEL);
        assertFalse(G.flag_game_2_retry);

        // Level 5-41 has three colours, in its first fill as in its refills.
        G.GAMECHP = 5;
        G.GAMELEVEL = 41;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
        assertTrue(host.waitFor("GameScreen", 300));
        java.util.TreeSet<Integer> colors = new java.util.TreeSet<Integer>();
        for (com.game.widget.Candy candy : GameScreen.candyArrayList) {
            colors.add(candy.color);
        }
        assertEquals("[0, 1, 2]", colors.toString());

        // Chapters 6 and 7 take their moves and targets from the level settings too.
        G.GAMECHP = 6;
        G.GAMELEVEL = 4;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
        assertTrue(host.waitFor("GameScreen", 300));
        assertEquals(60, G.USER_MOVE_TIME);
        assertEquals(G.MODE_TIME, G.FLAG_MODE_MOVE_TIME);
        assertFalse(com.game.widget.GameSuccessFail.list_target.isEmpty());
    }

    @Test
    public void nextLevelGoesOnAfterLevel48ToTheNextChapterUpToChapter5() {
        start();
        int[][] cases = { // chapter, level, then the chapter and level that next opens
                {1, 10, 1, 11}, {1, 48, 2, 1}, {4, 48, 5, 1}, {5, 48, 5, 48}};
        for (int[] c : cases) {
            G.GAMECHP = c[0];
            G.GAMELEVEL = c[1];
            SelectScreen.page = 2;
            G.flag_game_2_next = true;
            MyGame.game.loadScreen2.show();
            assertEquals(c[2], G.GAMECHP);
            assertEquals(c[3], G.GAMELEVEL);
            assertFalse(G.flag_game_2_next);
            // A new chapter's level select opens on its first page, as the map's pick does.
            assertEquals(c[0] == c[2] ? 2 : 0, SelectScreen.page);
        }
    }
}
