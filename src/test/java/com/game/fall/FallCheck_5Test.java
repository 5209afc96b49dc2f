package com.game.fall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.game.widget.Cube;
import com.me.mygdxgame.BoardPlayer;
import com.me.mygdxgame.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fall fills every hole: straight down, from the top, and sideways under barriers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class FallCheck_5Test {

    @Test
    public void theFallRefillsEveryHole() {
        BoardPlayer p = new BoardPlayer();
        // Chapter 4 level 3: stones at (1,1) and (2,1), ice at (1,8) and (2,8) and locks at (5,8)
        // and (6,8) close the cubes under them to a straight fall.
        p.open(4, 3);
        p.play();
        int[][] holes = { { 1, 0 }, { 2, 0 }, { 1, 7 }, { 2, 7 }, { 5, 7 }, { 6, 7 }, { 6, 6 }, { 3, 4 }, { 3, 5 }, { 7, 9 } };
        for (int[] rc : holes) {
            Cube.getCube(rc[0], rc[1]).getCandy().doCrush();
        }
        // The crush pass that a crushing swap hands over.
        G.FLAG_SWAP_CRUSH_HAVE = true;
        G.FLAG_CRUSH_CHECK_EN = 1;
        assertTrue(p.settle());
        int visible = 0;
        for (Cube c : Cube.getVisibleCubes()) {
            visible++;
            assertTrue(c.getRowColString(), Cube.hasCandy(c) || Cube.hasBarrier(c));
        }
        assertEquals(visible, GameScreen.candyArrayList.size());
    }
}
