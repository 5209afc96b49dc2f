package com.game.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.BoardPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The match through a candy and the special each shape makes, on a level's board whose candies
 * are set with the game's own calls: diagonal stripes of three colours (no line), then a shape in
 * a fourth colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class CandyCrushTest {
    static final int SHAPE = 2;

    /** The board with the shape's cells ({row, col} pairs) in the shape's colour; returns the first. */
    static Candy board(int[][] shape) {
        int[] stripes = { 0, 1, 3 };
        for (Cube c : Cube.getVisibleCubes()) {
            BoardPlayer.put(c, stripes[(c.row + c.col) % 3]);
        }
        for (int[] rc : shape) {
            BoardPlayer.put(Cube.getCube(rc[0], rc[1]), SHAPE);
        }
        return Cube.getCube(shape[0][0], shape[0][1]).getCandy();
    }

    /** The match through the shape's first cell, and the special type setSpType marks (-1: none) and where. */
    static String match(int[][] shape) {
        ArrayList<Candy> group = CandyCrush.getSameLineGroup(board(shape));
        CandyCrush.setSpType(group);
        String marked = "-1";
        for (Candy candy : group) {
            if (candy.SP_MAKE_TYPE != -1) {
                marked = candy.SP_MAKE_TYPE + " at " + candy.getCube().getRowColString();
            }
        }
        return group.size() + " candies, " + marked;
    }

    @Test
    public void eachShapeMakesItsSpecial() {
        new BoardPlayer().open(1, 1);
        assertEquals("1 candies, -1", match(new int[][] { { 2, 2 }, { 2, 3 } }));
        assertEquals("3 candies, -1", match(new int[][] { { 2, 2 }, { 3, 2 }, { 4, 2 } }));
        // Four down one column: striped across (1); four along a row: striped down (2).
        assertEquals("4 candies, 1 at [2,4]", match(new int[][] { { 2, 2 }, { 2, 3 }, { 2, 4 }, { 2, 5 } }));
        assertEquals("4 candies, 2 at [4,2]", match(new int[][] { { 2, 2 }, { 3, 2 }, { 4, 2 }, { 5, 2 } }));
        // L and T: a bomb (3) where the lines cross.
        assertEquals("5 candies, 3 at [2,2]", match(new int[][] { { 2, 2 }, { 3, 2 }, { 4, 2 }, { 2, 3 }, { 2, 4 } }));
        assertEquals("5 candies, 3 at [3,4]", match(new int[][] { { 2, 4 }, { 3, 4 }, { 4, 4 }, { 3, 3 }, { 3, 2 } }));
        // Five in a line: the colour candy (4) in the middle.
        assertEquals("5 candies, 4 at [3,2]", match(new int[][] { { 1, 2 }, { 2, 2 }, { 3, 2 }, { 4, 2 }, { 5, 2 } }));
    }

    /** A special made from a candy caught in its landing bounce rests on its cube, so the fall can end. */
    @Test
    public void aSpecialIsMadeOnItsCubesCentre() {
        BoardPlayer p = new BoardPlayer();
        p.open(1, 1);
        Candy bouncing = board(new int[][] { { 2, 2 } });
        bouncing.moveBy(0, 3);
        bouncing.SP_MAKE_TYPE = Candy.TYPE_HENG;
        bouncing.doCrush();
        p.host.frames(40);
        Candy special = Cube.getCube(2, 2).getCandy();
        assertEquals(Candy.TYPE_HENG, special.type);
        assertEquals(0, Gpoint.distance(Cube.getCube(2, 2).getPosition(), special.getPosition()), 0.5f);
        assertFalse(CandyCheck.hasMoving());
    }
}
