/*
 * Plays levels in the game's host through BoardPlayer. Each test opens a level as the level select
 * does, taps play, then swaps candies, sets off specials or taps dialog buttons at fixed screen
 * coordinates. It then runs frames until the expected state appears or a frame limit is reached.
 * The game's state is read straight from G, from GameScreen's stages and from the dialogs' static
 * button lists between frames. Layouts come from the level files, but refills are random, so moves
 * are chosen by reading the board, with retries or arranged candies where chance could spoil a
 * setup.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorbenor.candyfrenzy.GameHost;
import com.dorbenor.candyfrenzy.MainActivity;
import com.game.config.G;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Lock;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Guide;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Start;
import com.game.dialog.Dialog_Success;
import com.game.data.GameData;
import com.game.match.CandyMatch;
import com.game.match.NoMoreMatch;
import com.game.widget.StarRate;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.music.GameMusic;
import com.game.music.MusicLoaded;
import com.game.music.Msc;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;

import game.ads.GameAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Play from the game's start in its host, each level opened as the level select opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class GameScreenTest {

    /**
     * Only the stage's top-level actors are checked; actors nested inside groups are not searched.
     */
    static boolean has(com.badlogic.gdx.scenes.scene2d.Stage stage, Class<?> type) {
        for (com.badlogic.gdx.scenes.scene2d.Actor a : stage.getActors()) {
            if (type.isInstance(a)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void goalsDialogThenTheGuide() {
        BoardPlayer p = new BoardPlayer();
        p.open(1, 1);
        assertTrue(has(GameScreen.stage, Dialog_Start.class));
        // Swaps stay off while the goals dialog is showing, until play is tapped.
        assertFalse(G.FLAG_TOUCH_SWAP_EN);
        assertEquals(42, G.USER_MOVE_TIME);
        assertEquals(64 * 30, G.USER_SCORES_TARGET);
        p.play();
        assertTrue(G.FLAG_GUIDE_HAVE);
        assertTrue(has(GameScreen.stage, Dialog_Guide.class));
        assertEquals(2, Dialog_Guide.guideCandyList.size());
        // The guide's first candy is the one on (4,4), which the next test swaps with (4,3).
        assertSame(BoardPlayer.cube(4, 4).getCandy(), Dialog_Guide.guideCandyList.get(0));
        System.out.println("goals dialog (42 moves, score target 1920), play, guide on (4,4)-(4,3)");
    }

    @Test
    public void swapCrushesFallsAndRefillsOrSwapsBack() {
        BoardPlayer p = new BoardPlayer();
        p.open(1, 1);
        // Raised before play, so that no cascade can end the level during the test.
        noWin();
        p.play();
        p.drag(BoardPlayer.cube(4, 4), BoardPlayer.cube(4, 3));
        assertTrue(p.settle());
        assertFalse(G.FLAG_GUIDE_HAVE);
        assertEquals(41, G.USER_MOVE_TIME);
        assertTrue(G.USER_SCORES > 0);
        assertTrue(G.userprog > 0);
        // After the fall every visible cube of 1-1 holds a candy, so every hole was refilled.
        for (Cube c : Cube.getVisibleCubes()) {
            assertTrue(c.getRowColString(), Cube.hasCandy(c));
        }
        int score = G.USER_SCORES;
        // A swap with no lines makes no run of three, so the game swaps it back.
        Cube[] dud = BoardPlayer.findSwap((pair, line) -> line.isEmpty());
        Candy a = dud[0].getCandy(), b = dud[1].getCandy();
        p.drag(dud[0], dud[1]);
        assertTrue(p.settle());
        // The same candy objects back on their own cubes show that the pair was swapped back, not
        // crushed and refilled.
        assertSame(a, dud[0].getCandy());
        assertSame(b, dud[1].getCandy());
        assertEquals(41, G.USER_MOVE_TIME);
        assertEquals(score, G.USER_SCORES);
        System.out.println("guided swap crushed and refilled (score " + score + ", 41 moves); "
                + dud[0].getRowColString() + "-" + dud[1].getRowColString() + " made no line and swapped back");
    }

    /** The level stays in play however the score grows. */
    static void noWin() {
        G.USER_SCORES_TARGET = 1000000;
    }

    /**
     * Chapter 1's teaching level and its move, again if the special it makes goes off in the
     * random refill's cascade; returns the special.
     */
    static Candy teach(BoardPlayer p, int level, int row1, int col1, int row2, int col2, int... types) {
        Candy special = null;
        // Up to five tries, reopening the level each time, because the random refill's cascade can
        // set off the new special before it is found; all five failing returns null, which the
        // callers assert against.
        for (int i = 0; i < 5 && special == null; i++) {
            p.open(1, level);
            noWin();
            p.play();
            p.move(new Cube[] { BoardPlayer.cube(row1, col1), BoardPlayer.cube(row2, col2) });
            special = BoardPlayer.special(types);
        }
        return special;
    }

    /** The cubes a bomb on this cube clears: two steps around it, and its own. */
    static java.util.List<Cube> bombReach(Cube at) {
        java.util.List<Cube> near = new java.util.ArrayList<Cube>();
        for (Cube c : Cube.getVisibleCubes()) {
            // A distance of at most 2 covers 13 cubes when the whole diamond lies on the board.
            if (Math.abs(c.row - at.row) + Math.abs(c.col - at.col) <= 2) {
                near.add(c);
            }
        }
        return near;
    }

    @Test
    public void specialsAreMadeByTheirShapesAndGoOff() {
        BoardPlayer p = new BoardPlayer();
        // Four in a line: a striped candy, which clears its row or column.
        Candy striped = teach(p, 2, 4, 2, 4, 3, Candy.TYPE_HENG, Candy.TYPE_SHU);
        assertNotNull(striped);
        int type = striped.type;
        // The candy's own type is passed as the line kind, and it also decides whether the landing
        // cube's row or its column is passed.
        assertTrue(p.fire(striped, at -> Cube.getCubeLine(type, type == Cube.TYPE_SHU ? at.row : at.col)));
        // An L: a bomb, which clears the cubes two steps around it.
        Candy bomb = teach(p, 3, 2, 2, 2, 3, Candy.TYPE_BOMB);
        assertNotNull(bomb);
        assertTrue(p.fire(bomb, GameScreenTest::bombReach));
        // A bomb that sets off a bomb beside it still clears all of its own reach.
        Cube a = Cube.getVisibleCubes().stream().filter(c -> bombReach(c).stream().filter(Cube::hasCandy).count() == 13).findFirst().get();
        BoardPlayer.put(a, 0, Candy.TYPE_BOMB);
        // The second bomb goes on the cube to the right, inside the first bomb's reach.
        BoardPlayer.put(Cube.getCube(a.row, a.col + 1), 0, Candy.TYPE_BOMB);
        // The candies are captured before the blast, because the cubes get new candies after the
        // fall.
        java.util.List<Candy> reach = bombReach(a).stream().map(Cube::getCandy).collect(java.util.stream.Collectors.toList());
        // The first bomb is set off directly, with no swap.
        a.setCrush();
        // A null parent means the candy's actor has left the stage.
        assertTrue(p.until(() -> reach.stream().allMatch(c -> c.getParent() == null), 300));
        assertTrue(p.settle());
        // Five in a line: the colour candy; swapped with a plain candy it takes that colour.
        Candy king = teach(p, 4, 2, 1, 2, 2, Candy.TYPE_KING);
        assertNotNull(king);
        Cube k = king.getCube();
        // The right neighbour if it holds a candy, otherwise the cube below.
        Cube plain = Cube.hasCandy(Cube.getCube(k.row, k.col + 1)) ? Cube.getCube(k.row, k.col + 1) : Cube.getCube(k.row + 1, k.col);
        int color = plain.getCandy().color;
        p.drag(k, plain);
        // Done once the colour candy and every candy of the swapped colour have left the stage,
        // within 600 frames.
        assertTrue(p.until(() -> king.getParent() == null && GameScreen.candyArrayList.stream()
                .noneMatch(c -> c.color == color && c.getParent() != null), 600));
        assertTrue(p.settle());
        // The colour candy with a striped one turns candies of that colour striped and sets them off.
        p.open(1, 5);
        noWin();
        p.play();
        // Level 1-5 starts with a colour candy on (0,7), and the swap below pairs it with (1,7).
        Candy king5 = BoardPlayer.cube(0, 7).getCandy();
        assertEquals(Candy.TYPE_KING, king5.type);
        p.drag(BoardPlayer.cube(0, 7), BoardPlayer.cube(1, 7));
        // More than one entry shows that the combination has made further specials.
        assertTrue(p.until(() -> G.specialAndKingCandyList.size() > 1, 120));
        assertTrue(p.settle());
        assertTrue(G.specialAndKingCandyList.isEmpty());
        assertTrue(king5.getParent() == null);
        System.out.println("striped (type " + type + ") cleared its line; bomb cleared around it; colour candy took colour "
                + color + "; colour candy + striped set off " + com.game.swap.GameSwap.SpCount + " new stripes");
    }

    @Test
    public void barriersGoUnderCrushes() {
        BoardPlayer p = new BoardPlayer();
        p.open(4, 3);
        // Level 4-3's ice, lock and stone cubes, the same ones FallCheck_5Test lists.
        Cube ice = BoardPlayer.cube(1, 8), lock = BoardPlayer.cube(5, 8), stone = BoardPlayer.cube(1, 1);
        assertNotNull(Ice1.getIce1(ice.getPosition()));
        assertNotNull(Lock.getLock(lock.getPosition()));
        assertNotNull(Stone1.getStone1(stone.getPosition()));
        // The two brick kinds are told apart by their actor names.
        assertEquals("brick", Brick.getBrick(BoardPlayer.cube(6, 1).getPosition()).getName());
        assertEquals("bricknew", Brick.getBrick(BoardPlayer.cube(3, 0).getPosition()).getName());
        assertEquals(G.Tag_Brick, G.ShowWhat);
        assertEquals(6, G.USER_BRICK_TARGET);
        p.play();
        // Two-layer ice and stone go one layer a crush beside them; a lock goes with its candy's line.
        Cube underIce = BoardPlayer.cube(1, 7), overStone = BoardPlayer.cube(1, 2);
        // Each playFor gets up to 3 moves; the first pass also stops if the cube already holds a
        // candy, in case both layers went at once.
        assertTrue(p.playFor(c -> BoardPlayer.touches(c, ice), () -> underIce, () -> Ice2.getIce2(ice.getPosition()) != null
                || ice.HAS_WHAT == Cube.HASCANDY, 3));
        assertTrue(p.playFor(c -> BoardPlayer.touches(c, ice), () -> underIce, () -> ice.HAS_WHAT == Cube.HASCANDY, 3));
        assertTrue(p.playFor(c -> BoardPlayer.touches(c, stone), () -> overStone, () -> Stone2.getStone2(stone.getPosition()) != null
                || stone.HAS_WHAT == Cube.HASCANDY, 3));
        assertTrue(p.playFor(c -> BoardPlayer.touches(c, stone), () -> overStone, () -> stone.HAS_WHAT == Cube.HASCANDY, 3));
        // The lock goes when its own candy is crushed, so only the lock's cube counts as a hit.
        assertTrue(p.playFor(c -> c == lock, () -> lock, () -> lock.HAS_WHAT == Cube.HASCANDY, 3));
        assertNull(Lock.getLock(lock.getPosition()));
        // Bricks go under a crush; only the lower (old) brick counts toward the target.
        Cube brick = BoardPlayer.cube(6, 1);
        // Done as soon as the brick count rises above zero.
        assertTrue(p.playFor(c -> c == brick, () -> brick, () -> G.USER_BRICK > 0, 3));
        System.out.println("ice and stone took two crushes each, the lock one, bricks " + G.USER_BRICK + "/6");
    }

    @Test
    public void fruitFallsAndIsCollectedAtTheBottom() {
        BoardPlayer p = new BoardPlayer();
        p.open(4, 24);
        assertEquals(G.Tag_Fruit, G.ShowWhat);
        assertEquals(G.MODE_FRUIT, G.FLAG_MODE_BRICK_FRUIT);
        // Level 4-24 uses fruits 10 and 11.
        assertEquals(java.util.Arrays.asList(10, 11), G.fruits);
        p.play();
        // Crushes under the fruit bring it down.
        java.util.function.Supplier<Cube> underFruit = () -> {
            // The cube one column lower than the fruit's, or (3,2) when neither fruit type is on
            // the board.
            Candy fruit = BoardPlayer.special(Candy.TYPE_XIGUA_0, Candy.TYPE_PINGGUO_1);
            return fruit == null ? BoardPlayer.cube(3, 2) : Cube.getCube(fruit.getCube().row, fruit.getCube().col - 1);
        };
        // Up to 20 moves, until either fruit count rises above zero.
        assertTrue(p.playFor(c -> c == underFruit.get(), underFruit, () -> G.USER_FRUIT.get(0) + G.USER_FRUIT.get(1) > 0, 20));
        System.out.println("fruit collected " + G.USER_FRUIT + " of " + G.USER_FRUIT_TARGET);
    }

    @Test
    public void theClockEndsATimeLevel() {
        BoardPlayer p = new BoardPlayer();
        p.open(4, 4);
        assertEquals(G.MODE_TIME, G.FLAG_MODE_MOVE_TIME);
        assertEquals(60, G.USER_MOVE_TIME);
        p.play();
        // The clock must have dropped at least two seconds within 240 frames.
        assertTrue(p.until(() -> G.USER_MOVE_TIME <= 58, 240));
        // Three seconds left, the clock warns and then ends the level.
        G.USER_MOVE_TIME = 3;
        assertTrue(p.until(() -> G.USER_MOVE_TIME == 1, 180));
        assertTrue(GameMusic.sndWarningTime.isPlaying());
        // The fail dialog goes on stageX, not on the board's stage.
        assertTrue(p.until(() -> has(GameScreen.stageX, Dialog_Fail.class), 900));
        assertEquals(0, G.USER_MOVE_TIME);
        System.out.println("60 s clock counted down, warned under 10 s, level ended at 0 with the fail dialog");
    }

    @Test
    public void idleHintAndShuffleWhenNoMoveIsLeft() {
        BoardPlayer p = new BoardPlayer();
        p.open(1, 7);
        noWin();
        p.play();
        // After 500 idle frames the two candies of a move sway, then stop.
        assertTrue(p.until(() -> G.FLAG_SWAY_HAVE, 560));
        // The first cube that CandyMatch.find returns is taken as the hinted candy.
        Candy hinted = CandyMatch.find().get(0).getCandy();
        assertTrue(p.until(() -> hinted.getRotation() != 0, 10));
        assertTrue(p.until(() -> !G.FLAG_SWAY_HAVE && hinted.getRotation() == 0, 200));
        // A board with no move (diagonal stripes of three colours), as a move's cascade can leave it.
        int[] colors = { 0, 1, 3 };
        for (Cube c : Cube.getVisibleCubes()) {
            // The colour follows (row + col) mod 3, so equal colours run along the diagonals.
            BoardPlayer.put(c, colors[(c.row + c.col) % 3]);
        }
        assertFalse(NoMoreMatch.checkForDone());
        // These flags stand for the end of a move's crush, so the next frame runs the check for a
        // remaining move.
        G.flag_crush_occur = true;
        G.FLAG_CRUSH_CHECK_EN = 1;
        p.host.frame();
        // One frame later swaps are off while the board is shuffled.
        assertFalse(G.FLAG_TOUCH_SWAP_EN);
        assertTrue(p.settle());
        assertTrue(NoMoreMatch.checkForDone());
        assertTrue(G.FLAG_TOUCH_SWAP_EN);
        System.out.println("idle hint swayed " + hinted.getCube().getRowColString() + "; a board with no move was shuffled until one exists");
    }

    @Test
    public void targetsMetOpenTheSuccessDialogAndNextLevel() {
        BoardPlayer p = new BoardPlayer();
        // The stored stars for 4-5 and 4-6 and the best score for 4-5 are cleared, so the checks
        // below see only this run.
        GameData.pref.remove(GameData.CHP4 + 5);
        GameData.pref.remove(GameData.CHP4 + 6);
        GameData.pref.remove(GameData.CHP4_BEST + 5);
        p.open(4, 5);
        Stage board = GameScreen.stage;
        assertEquals(3, G.USER_MOVE_TIME);
        assertEquals(1, G.USER_BRICK_TARGET);
        p.play();
        p.host.newLogs();
        Cube brick = BoardPlayer.cube(3, 5);
        Cube[] m = BoardPlayer.findMove(c -> c == brick);
        // When no move on the board crushes the brick, lineThrough arranges the candies for one.
        p.move(m != null ? m : BoardPlayer.lineThrough(brick));
        assertEquals(1, G.USER_BRICK);
        assertTrue(p.until(() -> has(GameScreen.stageX, Dialog_Success.class), 1500));
        // The moves left over are spent as a bonus before the dialog, which logs this line.
        assertTrue(p.host.newLogs().contains("MOVE BONUS---doing"));
        assertEquals(StarRate.getStarRate(), GameData.getLevelData(4, 5, 4));
        // 0 is an opened level with no stars, where an untouched level reads 4.
        assertEquals(0, GameData.getLevelData(4, 6, 4));
        assertEquals(G.USER_SCORES, GameData.getLevelScore_Best(4, 5));
        assertEquals(GameData.getAllScore(), MyGame.MyScore);
        String result = "stars " + GameData.getLevelData(4, 5, 4) + ", best " + G.USER_SCORES;
        // The tap waits until the first button is visible at full scale.
        assertTrue(p.until(() -> Dialog_Success.imgList.get(0).isVisible() && Dialog_Success.imgList.get(0).getScaleX() == 1, 120));
        p.host.tap(240, 289);
        // A new board stage shows that the level was opened again, not left on the old screen.
        assertTrue(p.until(() -> "GameScreen".equals(p.host.screen()) && GameScreen.stage != board, 300));
        assertEquals(6, G.GAMELEVEL);
        // Made for a given stage, the dialog slides in to rest on it too.
        Dialog_Success made = Dialog_Success.make(GameScreen.stageX, null, true);
        p.host.frames(40);
        assertEquals(0, made.getX(), 1);
        System.out.println("brick cleared, move bonus, success dialog (" + result + "), 4-6 unlocked, total " + MyGame.MyScore
                + " for the leaderboard, next opened 4-6");
    }

    @Test
    public void targetsMissedGiveAFinalTryThenTheFailDialogAndRetry() {
        BoardPlayer p = new BoardPlayer();
        p.open(4, 3);
        p.play();
        // One move left.
        G.USER_MOVE_TIME = 1;
        // A striped candy left in the bottom row, unlike its neighbours, below the last move's reach.
        Cube spot = BoardPlayer.cube(5, 0);
        int color = 0;
        // A colour unlike the three neighbours at (4,0), (6,0) and (5,1), so the placed striped
        // candy makes no line of its own.
        while (color == BoardPlayer.cube(4, 0).getCandy().color || color == BoardPlayer.cube(6, 0).getCandy().color
                || color == BoardPlayer.cube(5, 1).getCandy().color) {
            color++;
        }
        Candy striped = BoardPlayer.put(spot, color, Candy.TYPE_HENG);
        p.host.newLogs();
        // A move whose lines all lie in column 2 or beyond, away from the striped candy in column
        // 0.
        p.move(BoardPlayer.findSwap((pair, line) -> !line.isEmpty() && line.stream().allMatch(c -> c.col >= 2)));
        assertTrue(p.until(() -> has(GameScreen.stageX, Dialog_Fail.class), 1500));
        assertTrue(p.host.newLogs().contains("FLAG_FINAL_TRY"));
        // The final try has set off the striped candy that was left on the board.
        assertNull(striped.getParent());
        Stage board = GameScreen.stage;
        assertTrue(p.until(() -> Dialog_Fail.imgList.get(1).isVisible() && Dialog_Fail.imgList.get(1).getScaleX() == 1, 120));
        p.host.tap(339, 257);
        assertTrue(p.until(() -> "GameScreen".equals(p.host.screen()) && GameScreen.stage != board, 300));
        assertEquals(3, G.GAMELEVEL);
        // The reopened level starts again from 4-3's 30 moves.
        assertEquals(30, G.USER_MOVE_TIME);
        System.out.println("moves out with bricks " + G.USER_BRICK + "/6 missed: final try set off the striped, fail dialog, retry reopened 4-3");
    }

    /** The pause dialog shows with its three buttons grown in. */
    static boolean pauseShown() {
        // The pause group is visible and every one of its buttons is at full scale.
        return GameScreen.gp_paused.isVisible() && Dialog_Pause.imgList.stream().allMatch(b -> b.isVisible() && b.getScaleX() == 1);
    }

    @Test
    public void pauseByBackOrBackgroundResumesRetriesGoesToTheMenuAndFlipsSwitches() throws Exception {
        BoardPlayer p = new BoardPlayer();
        p.open(1, 7);
        noWin();
        p.play();
        // The counter is reset so that the pauses below count from zero.
        MainActivity.GAME_PAUSED_TIMES = 0;
        // Back pauses: the board stops, the dialog shows, the native ad takes the banner's place.
        p.host.back();
        assertTrue(p.until(GameScreenTest::pauseShown, 60));
        assertFalse(G.flag_game_enable);
        assertEquals(1, MainActivity.GAME_PAUSED_TIMES);
        assertEquals(1, GameAdManager.nativeAdContainer.getChildCount());
        p.host.tap(183, 232);
        // The two taps turn sound and then music off; a second tap on the music switch below turns
        // music back on.
        p.host.tap(307, 232);
        assertFalse(GameData.getSoundData() || G.EN_SOUND || GameData.getMusicData() || G.EN_MUSIC);
        assertFalse(MusicLoaded.getMusic(Msc.bg).isPlaying());
        p.host.tap(307, 232);
        assertTrue(GameData.getMusicData() && MusicLoaded.getMusic(Msc.bg).isPlaying());
        // Resume: play goes on, the banner comes back.
        p.host.tap(240, 489);
        assertTrue(p.until(() -> G.GAME_STATE == G.STATE_ONGOING && !GameScreen.gp_paused.isVisible()
                && GameAdManager.nativeAdContainer.getChildCount() == 0, 30));
        assertTrue(G.flag_game_enable);
        // The app going to the background pauses play too; retry reopens the level.
        p.host.pause();
        p.host.resume();
        assertTrue(p.until(GameScreenTest::pauseShown, 60));
        assertEquals(2, MainActivity.GAME_PAUSED_TIMES);
        Stage board = GameScreen.stage;
        p.host.tap(240, 402);
        assertTrue(p.until(() -> "GameScreen".equals(p.host.screen()) && GameScreen.stage != board, 300));
        assertEquals(7, G.GAMELEVEL);
        // The third pause asks for a game ad; menu goes back to the chapter map, the switches kept.
        p.host.frames(40);
        p.play();
        p.host.newLogs();
        p.host.back();
        assertTrue(p.until(GameScreenTest::pauseShown, 60));
        assertTrue(p.host.newLogs().contains("Ngs Ad: Times="));
        // The menu button.
        p.host.tap(240, 319);
        assertTrue(p.host.waitFor("CharpterScreen_Scroll", 300));
        assertFalse(GameData.getSoundData());
        System.out.println("back and the background paused (a game ad on the third of "
                + MainActivity.GAME_PAUSED_TIMES + "), switches flipped and kept, resume, retry reopened 1-7, menu opened the map");
        // Asked from the render thread, each call answers for itself: only the third shows an ad.
        boolean[] shown = new boolean[4];
        // A separate thread stands in for the render thread; with the count at 0 both calls return
        // false, and with it at 2 both return true.
        Thread render = new Thread(() -> {
            MainActivity.GAME_PAUSED_TIMES = 0;
            shown[0] = p.host.activity.ShowPopAd_0();
            shown[1] = p.host.activity.ShowPopAd_1();
            MainActivity.GAME_PAUSED_TIMES = 2;
            shown[2] = p.host.activity.ShowPopAd_0();
            shown[3] = p.host.activity.ShowPopAd_1();
        });
        render.start();
        // Joined so that the array is fully written before the assertion reads it.
        render.join();
        assertEquals("[false, false, true, true]", java.util.Arrays.toString(shown));
    }
}
