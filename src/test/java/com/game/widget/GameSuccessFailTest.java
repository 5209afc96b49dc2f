/*
 * Drives GameSuccessFail.check through the static fields of G, with no game host, and reads back
 * NORMAL, SUCCESS or FAILURE. The tests share G's statics, so setUp resets every counter and
 * target that check reads, and each test then changes only what its case needs. For chapter 4 on,
 * the helper target refills list_target in the layout that the current ShowWhat expects.
 */
package com.game.widget;

import static org.junit.Assert.assertEquals;

import com.game.config.G;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The level's outcome: chapters 1 to 3 by score and bricks or fruit totals, chapters 4 on by the
 * target lists that GameScreen.setLevelData_Chp4_Chp5 builds.
 */
public class GameSuccessFailTest {

    @Before
    public void setUp() {
        // A baseline of no score against a target of 1000, nothing collected, brick mode and 5
        // moves left; each case adjusts from here.
        G.USER_SCORES = 0;
        G.USER_SCORES_TARGET = 1000;
        G.USER_BRICK = G.USER_BRICK_TARGET = 0;
        G.USER_FRUIT0 = G.USER_FRUIT1 = G.USER_FRUIT2 = 0;
        G.USER_FRUIT0_TARGET = G.USER_FRUIT1_TARGET = G.USER_FRUIT2_TARGET = 0;
        G.FLAG_MODE_BRICK_FRUIT = G.MODE_BRICK;
        G.USER_MOVE_TIME = 5;
    }

    @Test
    public void chaptersOneToThreeWinOnScoreAndBricksAndLoseWhenMovesRunOut() {
        G.GAMECHP = 2;
        G.USER_BRICK_TARGET = 2;
        G.USER_SCORES = 1200;
        G.USER_BRICK = 1;
        // A score of 1200 passes the 1000 target, but with 1 of 2 bricks and moves left the level
        // simply goes on.
        assertEquals(GameSuccessFail.NORMAL, GameSuccessFail.check());
        G.USER_BRICK = 2;
        assertEquals(GameSuccessFail.SUCCESS, GameSuccessFail.check());
        G.USER_MOVE_TIME = 0;
        // Once the targets are met, running out of moves does not undo the win.
        assertEquals(GameSuccessFail.SUCCESS, GameSuccessFail.check());
        G.USER_SCORES = 999;
        // A score of 999 is one short of 1000, so with no moves left the level is lost even though
        // both bricks are in.
        assertEquals(GameSuccessFail.FAILURE, GameSuccessFail.check());
    }

    @Test
    public void chaptersOneToThreeFruitLevelsCompareTotals() {
        G.GAMECHP = 1;
        G.FLAG_MODE_BRICK_FRUIT = G.MODE_FRUIT;
        G.USER_FRUIT0_TARGET = 2;
        G.USER_FRUIT1_TARGET = G.USER_FRUIT2_TARGET = 1;
        G.USER_SCORES = 1000;
        G.USER_FRUIT0 = 3;
        G.USER_FRUIT2 = 1;
        // Fruits are compared as totals: 3 + 0 + 1 = 4 collected against 2 + 1 + 1 = 4 targeted,
        // which wins although fruit 1 has none.
        assertEquals(GameSuccessFail.SUCCESS, GameSuccessFail.check());
        G.USER_FRUIT0 = 2;
        G.USER_MOVE_TIME = 0;
        // 2 + 0 + 1 = 3 is below 4, and with the moves gone this is a failure.
        assertEquals(GameSuccessFail.FAILURE, GameSuccessFail.check());
        G.USER_FRUIT0 = 4;
        // 4 + 0 + 1 = 5 passes the total of 4.
        assertEquals("more than the targets", GameSuccessFail.SUCCESS, GameSuccessFail.check());
    }

    @Test
    public void chapterFourOnComparesEachTargetInTheListsLayout() {
        G.GAMECHP = 4;
        // Three fruit slots, all still at zero.
        G.USER_FRUIT = new ArrayList<Integer>(Arrays.asList(0, 0, 0));
        // Score level (ShowWhat 0): [[score], [fruits], [bricks]].
        G.ShowWhat = G.Tag_Scores;
        target(Arrays.asList(4800), Arrays.asList(0, 0, 0), Arrays.asList(0));
        G.USER_SCORES = 4799;
        assertEquals(GameSuccessFail.NORMAL, GameSuccessFail.check());
        G.USER_SCORES = 4800;
        assertEquals(GameSuccessFail.SUCCESS, GameSuccessFail.check());
        // Fruit level (ShowWhat 2): the score does not count.
        G.ShowWhat = G.Tag_Fruit;
        // The fruit layout has only two lists, the fruit targets and then the brick target, so the
        // list positions depend on ShowWhat.
        target(Arrays.asList(1, 1, 0), Arrays.asList(0));
        G.USER_SCORES = 0;
        G.USER_FRUIT.set(0, 1);
        assertEquals(GameSuccessFail.NORMAL, GameSuccessFail.check());
        G.USER_MOVE_TIME = 0;
        assertEquals(GameSuccessFail.FAILURE, GameSuccessFail.check());
        G.USER_FRUIT.set(1, 1);
        // Moves are still at 0, yet with fruit counts 1 and 1 against targets 1, 1 and 0 the
        // result is success.
        assertEquals(GameSuccessFail.SUCCESS, GameSuccessFail.check());
        // Brick level (ShowWhat 1): targets met on a negative count are still lost.
        G.ShowWhat = G.Tag_Brick;
        target(Arrays.asList(0, 0, 0), Arrays.asList(6));
        G.USER_BRICK = 6;
        G.USER_MOVE_TIME = -1;
        // With -1 moves left the result is failure, even though the 6 bricks meet the target.
        assertEquals(GameSuccessFail.FAILURE, GameSuccessFail.check());
    }

    @SafeVarargs
    static void target(java.util.List<Integer>... lists) {
        // list_target is static, so it is cleared first; otherwise the previous section's lists
        // would stay in front.
        GameSuccessFail.list_target.clear();
        for (java.util.List<Integer> list : lists) {
            // Each list is copied into an ArrayList, because Arrays.asList gives a fixed-size
            // list.
            GameSuccessFail.list_target.add(new ArrayList<Integer>(list));
        }
    }
}
