package com.me.mygdxgame;

import static org.junit.Assert.assertTrue;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Predicate;

/**
 * Tests' player: opens levels in the game's host as the level select does, and reads the board
 * to choose its moves, since chance decides most colours.
 */
public class BoardPlayer {
    public final GameHost host;

    public BoardPlayer() {
        host = new GameHost();
        assertTrue(host.waitFor("StartScreen", 900));
    }

    /** The level through loadScreen2, as a tap in SelectScreen starts it; its goals dialog shows. */
    public void open(int chp, int level) {
        G.GAMECHP = chp;
        G.GAMELEVEL = level;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
        assertTrue(host.waitFor("GameScreen", 600));
        host.frames(40);
    }

    /** The goals dialog's play button; returns once swaps are allowed. */
    public void play() {
        host.tap(240, 252);
        assertTrue(until(() -> G.GAME_STATE == 1 && G.FLAG_TOUCH_SWAP_EN, 120));
    }

    public boolean until(java.util.function.BooleanSupplier done, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            host.frame();
        }
        return done.getAsBoolean();
    }

    /** Frames until the move and its cascades are over: swaps allowed again, or the level ended. */
    public boolean settle() {
        host.frames(3);
        return until(() -> G.GAME_STATE != 1 || G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0
                && G.FLAG_FALL_EN == 0 && !CandyCheck.hasMoving(), 1500);
    }

    public void drag(Cube a, Cube b) {
        Gpoint p = a.getPosition(), q = b.getPosition();
        host.drag(p.x, p.y, q.x, q.y);
    }

    /** Swaps and waits for the move to end. */
    public void move(Cube[] pair) {
        drag(pair[0], pair[1]);
        settle();
    }

    public static Cube cube(int row, int col) {
        return Cube.getCube(row, col);
    }

    /**
     * A swap of two neighbouring free candies that makes a line of three or more in which some
     * cube passes the test; null when there is none.
     */
    public static Cube[] findMove(Predicate<Cube> crushed) {
        HashMap<Cube, Integer> board = colors();
        for (Cube a : Cube.getVisibleCubes()) {
            for (Cube b : new Cube[] { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row, a.col + 1) }) {
                if (board.containsKey(a) && board.containsKey(b)
                        && !(a.getCandy().isSpecialButKing() && b.getCandy().isSpecialButKing())) {
                    HashMap<Cube, Integer> colors = new HashMap<Cube, Integer>(board);
                    colors.put(a, b.getCandy().color);
                    colors.put(b, a.getCandy().color);
                    ArrayList<Cube> line = lines(colors, a);
                    line.addAll(lines(colors, b));
                    for (Cube c : line) {
                        if (crushed.test(c)) {
                            return new Cube[] { a, b };
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Any move that crushes. */
    public static Cube[] anyMove() {
        return findMove(c -> true);
    }

    static HashMap<Cube, Integer> colors() {
        HashMap<Cube, Integer> colors = new HashMap<Cube, Integer>();
        for (Candy candy : GameScreen.candyArrayList) {
            Cube cube = candy.getCube();
            if (Cube.hasCandy(cube) && candy.type < Candy.TYPE_KING) {
                colors.put(cube, candy.color);
            }
        }
        return colors;
    }

    /** The cubes in runs of three or more through cube, across and down. */
    static ArrayList<Cube> lines(HashMap<Cube, Integer> colors, Cube cube) {
        ArrayList<Cube> all = new ArrayList<Cube>();
        Integer color = colors.get(cube);
        for (int[] d : new int[][] { { 1, 0 }, { 0, 1 } }) {
            ArrayList<Cube> run = new ArrayList<Cube>();
            run.add(cube);
            for (int s = -1; s <= 1; s += 2) {
                Cube c = Cube.getCube(cube.row + s * d[0], cube.col + s * d[1]);
                while (c != null && color != null && color.equals(colors.get(c))) {
                    run.add(c);
                    c = Cube.getCube(c.row + s * d[0], c.col + s * d[1]);
                }
            }
            if (run.size() >= 3) {
                all.addAll(run);
            }
        }
        return all;
    }
}
