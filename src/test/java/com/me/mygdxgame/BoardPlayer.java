package com.me.mygdxgame;

import static org.junit.Assert.assertTrue;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowMediaPlayer;
import java.util.HashMap;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Tests' player: opens levels in the game's host as the level select does, and reads the board
 * to choose its moves, since chance decides most colours.
 */
public class BoardPlayer {
    public final GameHost host;

    public BoardPlayer() {
        host = new GameHost();
        // Robolectric's media player schedules each loop of a looping player twice, so with the
        // host's 100 ms clips the looping music doubles the main looper's messages ten times a
        // second; an hour-long clip never loops within a test. The music loads after this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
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
                && G.FLAG_FALL_EN == 0 && !CandyCheck.hasMoving(), 900);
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
     * The first swap of two neighbouring free candies (no colour candy, fruit or two specials)
     * that passes the test with its lines of three or more (the cubes, maybe none); null when
     * there is none.
     */
    public static Cube[] findSwap(BiPredicate<Cube[], ArrayList<Cube>> accept) {
        HashMap<Cube, Integer> board = colors();
        for (Cube a : Cube.getVisibleCubes()) {
            for (Cube b : new Cube[] { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row, a.col + 1) }) {
                if (Cube.hasCandy(a) && Cube.hasCandy(b) && board.containsKey(a) && board.containsKey(b)
                        && !(a.getCandy().isSpecialButKing() && b.getCandy().isSpecialButKing())) {
                    HashMap<Cube, Integer> colors = new HashMap<Cube, Integer>(board);
                    colors.put(a, board.get(b));
                    colors.put(b, board.get(a));
                    ArrayList<Cube> line = lines(colors, a);
                    line.addAll(lines(colors, b));
                    if (accept.test(new Cube[] { a, b }, line)) {
                        return new Cube[] { a, b };
                    }
                }
            }
        }
        return null;
    }

    /** A move that crushes a cube passing the test. */
    public static Cube[] findMove(Predicate<Cube> crushed) {
        return findSwap((pair, line) -> line.stream().anyMatch(crushed));
    }

    /** A move that crushes the candy. */
    public static Cube[] findMove(Candy candy) {
        return findSwap((pair, line) -> line.contains(candy.getCube() == pair[0] ? pair[1]
                : candy.getCube() == pair[1] ? pair[0] : candy.getCube()));
    }

    /**
     * Moves that crush a cube passing the test, or else the move nearest to the cube near, until
     * done holds (at most max moves); returns done.
     */
    public boolean playFor(Predicate<Cube> crushed, Cube near, java.util.function.BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            Cube[] m = findMove(crushed);
            move(m != null ? m : nearMove(near));
        }
        return done.getAsBoolean();
    }

    public static boolean touches(Cube a, Cube b) {
        return Math.abs(a.row - b.row) + Math.abs(a.col - b.col) == 1;
    }

    /** The first candy of one of the types on the board. */
    public static Candy special(int... types) {
        for (Candy candy : GameScreen.candyArrayList) {
            for (int t : types) {
                if (candy.type == t && Cube.hasCandy(candy.getCube())) {
                    return candy;
                }
            }
        }
        return null;
    }

    /**
     * Sets the special off in a line of its colour, after other moves if no such line can be made
     * yet (at most 12). The cube it lands on is given to blast, and the frames run until every
     * candy then on the cubes blast names, colour candies aside, is crushed; returns whether they
     * were.
     */
    public boolean fire(Candy special, java.util.function.Function<Cube, java.util.List<Cube>> blast) {
        for (int i = 0; i < 12; i++) {
            Cube[] m = findMove(special);
            if (m == null) {
                move(nearMove(special.getCube()));
                continue;
            }
            Cube at = special.getCube() == m[0] ? m[1] : special.getCube() == m[1] ? m[0] : special.getCube();
            ArrayList<Candy> hit = new ArrayList<Candy>();
            for (Cube c : blast.apply(at)) {
                Candy candy = (c == m[0] ? m[1] : c == m[1] ? m[0] : c).getCandy();
                if (candy != null && candy.type < Candy.TYPE_KING) {
                    hit.add(candy);
                }
            }
            drag(m[0], m[1]);
            boolean crushed = until(() -> hit.stream().allMatch(c -> c.getParent() == null), 300);
            settle();
            return crushed;
        }
        return false;
    }

    /** The move that crushes nearest to the cube, to bring it new neighbours. */
    public static Cube[] nearMove(Cube target) {
        Cube[][] best = { null };
        int[] distance = { Integer.MAX_VALUE };
        findSwap((pair, line) -> {
            for (Cube c : line) {
                int d = Math.abs(c.row - target.row) + Math.abs(c.col - target.col);
                if (d < distance[0]) {
                    distance[0] = d;
                    best[0] = pair;
                }
            }
            return false;
        });
        return best[0];
    }

    /** Any move that crushes. */
    public static Cube[] anyMove() {
        return findMove(c -> true);
    }

    static HashMap<Cube, Integer> colors() {
        HashMap<Cube, Integer> colors = new HashMap<Cube, Integer>();
        for (Cube cube : Cube.getVisibleCubes()) {
            // A locked candy can be in a line, though it can't be swapped.
            Candy candy = Candy.getCandy(cube.row, cube.col);
            if (candy != null && candy.type < Candy.TYPE_KING) {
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
