package com.me.mygdxgame;

import static org.junit.Assert.assertTrue;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.game.data.GameData;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

import java.util.HashMap;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Tests' player: opens levels in the game's host as the level select does, and reads the board
 * to choose its moves, since chance decides most colours.
 */
public class BoardPlayer {
    public final GameHost host;

    /** MainActivity started with music and sound on, whatever an earlier test left. */
    public BoardPlayer() {
        host = new GameHost();
        GameData.setMusicData(true);
        GameData.setSoundData(true);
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
        assertTrue(until(() -> G.GAME_STATE == G.STATE_ONGOING && G.FLAG_TOUCH_SWAP_EN, 120));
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
        return until(() -> G.GAME_STATE != G.STATE_ONGOING || G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0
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
     * Moves that crush a cube passing the test, or else one that lines up the candy on the cube
     * through names, or a combination, until done holds (at most max moves); returns done.
     */
    public boolean playFor(Predicate<Cube> crushed, java.util.function.Supplier<Cube> through,
            java.util.function.BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            Cube[] m = findMove(crushed);
            m = m != null ? m : lineThrough(through.get());
            move(m != null ? m : comboMove());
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

    /** A plain candy of the colour on the cube in place of its own, as the game makes candies. */
    public static Candy put(Cube cube, int color) {
        return put(cube, color, Candy.TYPE_COMMON);
    }

    /** A candy of the colour and type on the cube in place of its own. */
    public static Candy put(Cube cube, int color, int type) {
        Candy.Remove(cube.row, cube.col);
        Candy candy = Candy.make(GameScreen.gp_candy, cube.getPosition(), color, type, 1);
        GameScreen.candyArrayList.add(candy);
        return candy;
    }

    static final int[][] DIRS = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };

    /**
     * A move that makes a line through cube t with the candy on it, locked or free, made so: the
     * next cube on one side takes that candy's colour, and so does a candy beside the cube after
     * it, which the move swaps in.
     */
    public static Cube[] lineThrough(Cube t) {
        Candy on = t == null ? null : Candy.getCandy(t.row, t.col);
        if (on != null && on.type == Candy.TYPE_KING) {
            on = put(t, 0); // a colour candy has no colour to line up
        }
        for (int[] d : DIRS) {
            for (int[] q : DIRS) {
                Cube c1 = Cube.getCube(t.row + d[0], t.col + d[1]), c2 = Cube.getCube(t.row + 2 * d[0], t.col + 2 * d[1]);
                Cube c3 = c2 == null ? null : Cube.getCube(c2.row + q[0], c2.col + q[1]);
                if (on != null && q[0] * d[0] + q[1] * d[1] == 0 && Cube.hasCandy(c1) && Cube.hasCandy(c2) && Cube.hasCandy(c3)) {
                    put(c1, on.color);
                    put(c3, on.color);
                    if (c2.getCandy().color == on.color) {
                        put(c2, (on.color + 1) % 5);
                    }
                    return new Cube[] { c2, c3 };
                }
            }
        }
        return null;
    }

    /**
     * Sets the special off in a line of its colour; when the board has no such move, two candies
     * beyond a neighbour are given its colour first. The cube it lands on is given to blast, and
     * the frames run until every candy then on the cubes blast names, colour candies aside, is
     * crushed; returns whether they were.
     */
    public boolean fire(Candy special, java.util.function.Function<Cube, java.util.List<Cube>> blast) {
        Cube s = special.getCube();
        for (int[] d : DIRS) {
            Cube n2 = Cube.getCube(s.row + 2 * d[0], s.col + 2 * d[1]), n3 = Cube.getCube(s.row + 3 * d[0], s.col + 3 * d[1]);
            if (findMove(special) == null && Cube.hasCandy(Cube.getCube(s.row + d[0], s.col + d[1]))
                    && Cube.hasCandy(n2) && Cube.hasCandy(n3)) {
                put(n2, special.color);
                put(n3, special.color);
            }
        }
        Cube[] m = findMove(special);
        Cube at = s == m[0] ? m[1] : s == m[1] ? m[0] : s;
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

    /** A swap of two specials, or of a colour candy with a plain one: the combinations. */
    public static Cube[] comboMove() {
        for (Cube a : Cube.getVisibleCubes()) {
            for (Cube b : new Cube[] { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row, a.col + 1) }) {
                if (Cube.hasCandy(a) && Cube.hasCandy(b)) {
                    Candy x = a.getCandy(), y = b.getCandy();
                    if (x.isSpecialButKing() && y.isSpecialButKing() || x.type + y.type == Candy.TYPE_KING
                            && (x.type == Candy.TYPE_KING || y.type == Candy.TYPE_KING)) {
                        return new Cube[] { a, b };
                    }
                }
            }
        }
        return null;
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
