/*
 * Represents one board cell as a centered Image and answers questions about what occupies it.
 * Cells are found either by a linear scan of GameScreen.cubeArrayList on row and col, or by
 * hit-testing GameScreen.gp_cube_real or gp_candy at a cell's stored center. HAS_WHAT marks the
 * occupant, and the has* predicates pair it with visibility and, for some, with a candy hit test.
 * setCrush and boomIce pass a crush on to the candy or barrier actor at the cell and its
 * neighbours. topFall and candyFall start falls through FallUtils2 only while
 * G.FLAG_CRUSH_CHECK_EN is 1, and act times the boom flags before raising G.FLAG_FALL_CHECK_AGAIN.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Lock;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.fall.FallUtils2;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Cube extends Image {
    //    0 -- 无置物
    //    1 -- 糖果
    //    2 -- 石头
    //    3 -- 冰
    //    4 -- 锁
    public static final int HASNOTHING = 0;
    public static final int HASCANDY = 1;
    /**
     * hasBarrier tests HAS_WHAT > HASCANDY, so stone, ice and lock count as barriers only while
     * their values stay above 1.
     */
    public static final int HASSTONE = 2;
    public static final int HASICE = 3;
    public static final int HASLOCK = 4;

    /**
     * getCubeLine selects by row when given TYPE_SHU and by col for any other value, TYPE_HENG
     * included.
     */
    public static final int TYPE_HENG = 1;
    public static final int TYPE_SHU = 2;
    /**
     * Set as the actor name in the constructor; getCube(Gpoint) accepts a hit actor only when its
     * name equals this.
     */
    public static String name_cube = "cube";
    /**
     * Listed in the same order as the HAS_WHAT constants, so HAS_WHAT_STRING[HAS_WHAT] gives a
     * cell's label for values 0 to 4.
     */
    public static String[] HAS_WHAT_STRING = {"HASNOTHING", "HASCANDY", "HASSTONE", "HASICE", "HASLOCK"};
    /**
     * Keys for every row/col lookup; hasDownVisibleEmpty walks toward lower col, isForStraightFall
     * toward higher col, and boomIce takes row + 1 as the upper neighbour.
     */
    public int row, col;//别动这两个。。。
    /**
     * Center point of the cell, not the lower-left corner that setPosition receives; getCandy and
     * the barrier lookups hit-test at this point.
     */
    Gpoint pos = Gpoint.make(0, 0);
    /**
     * Defaults to HASCANDY for cubes built directly, while make overrides it with HASNOTHING.
     */
    public int HAS_WHAT = HASCANDY;
    public boolean dead = false;
    public boolean flag_accept = false;
    public boolean isBooming = false;//for boom
    public boolean isSpecialBooming = false;//for boom  特殊   用于4路和田的boom
    public boolean isKingBooming = false;//for boom   大招
    public boolean isMakingSpecial = false;//for making special //for boom
    /**
     * isAvailableCube requires this to be true, and topFall sets it false on each cube it sends a
     * candy to, which makes that cube unavailable for later fills.
     */
    public boolean isEmpty = false;
    public boolean flag_Fill = false;
    /**
     * Set by setForFruitXXX after the marker image is placed.
     */
    public boolean beForFruit = false;
    /**
     * Counts isBooming's act calls; SPECIAL_COUNT counts isKingBooming's, so each clears on time.
     */
    public int COUNT = 0;//for boom +1;
    /**
     * act clears isBooming when COUNT reaches 5 and isKingBooming when this reaches 20, resetting
     * the matching counter to 0 each time.
     */
    public int SPECIAL_COUNT = 0;//for boom
    /**
     * Incremented once per act call regardless of any flag.
     */
    int frameCount = 0;

    /**
     * Height is G.Len / G.MY_SCALE and width G.Len; p is treated as the center, e.g. with an 80 by
     * 80 cell at p (100, 200) the lower-left corner lands at (60, 160).
     */
    public Cube(Group gp_cube, TextureRegion tex, Gpoint p) {
        super(tex);
        GSize size = GSize.make(G.Len, G.Len / G.MY_SCALE);
        setSize(size.x, size.y);
        float w = size.x;
        float h = size.y;
        setPosition(p.x - w / 2, p.y - h / 2);
        // Origin at the center so scale or rotation actions on the cube pivot around p.
        setOrigin(w / 2, h / 2);
        gp_cube.addActor(this);
        setName(name_cube);
        // Stores the same Gpoint object that was passed in, so getPosition reflects later changes
        // made to p rather than moves of the actor.
        pos = p;
    }

    public Gpoint getPosition() {
        return pos;
    }

    /**
     * make does not register the cube in GameScreen.cubeArrayList, which every row/col lookup
     * scans, so the caller has to add it there.
     */
    public static Cube make(Group gp_cube, Gpoint p, int row, int col) {
        TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, PkRes.cube);
        Cube cube = new Cube(gp_cube, tex, p);
        cube.HAS_WHAT = HASNOTHING;
        cube.row = row;
        cube.col = col;
        return cube;
    }

    /**
     * Linear scan returning the first cube whose row and col match, hidden ones included;
     * coordinates off the board give null.
     */
    public static Cube getCube(int row, int col) {
        ArrayList<Cube> list = GameScreen.cubeArrayList;
        Cube cube = null;
        for (int i = 0; i < list.size(); i++) {
            Cube item = list.get(i);
            int r = item.row;
            int c = item.col;
            if (r == row && c == col) {
                cube = item;
                break;
            }
        }
        return cube;
    }

    /**
     * Places the marker at the cube's bottom edge, since half of G.Len / G.MY_SCALE is half the
     * cube's height, in the cube's own parent group.
     */
    public void setForFruitXXX() {
        Gpoint pos = Gpoint.make(getPosition().x, getPosition().y - G.Len * 0.5f / G.MY_SCALE);
        Group gp_parent = getParent();
        GameImage.make(gp_parent, AtlasCandy.atlas_game, PkRes.xxx, GSize.make(60, 24), pos, 0.5f, 1.0f);
        beForFruit = true;
    }

    /**
     * Keeps only visible cubes of the row in cubeArrayList order and then reverses them, so index
     * 0 is the last matching cube in that list; isBottom relies on that first element.
     */
    public static ArrayList<Cube> getCubeByRow(int row) {
        ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
        ArrayList<Cube> cubeRowList = new ArrayList<>();
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            if (cube.isVisible() && cube.row == row) {
                cubeRowList.add(cube);
            }
        }

        //logic for left --> right
        ListUtils.reverse(cubeRowList);
        return cubeRowList;
    }

    public static boolean isGoodCube(Cube cube) {
        boolean be = false;
        if (cube != null && cube.isVisible()) {
            be = true;
        }
        return be;
    }

    /**
     * Uses getCube per column, so it costs one list scan per column; the top branch reads col 10
     * down to 0 while the other reads col 0 up to 9, so a cube at col 10 appears only when top is
     * true.
     */
    public static ArrayList<Cube> getCubeByRow(int row, boolean top) {
        final int MAX = 10;
        ArrayList<Cube> cubeRowList = new ArrayList<>();
        if (top) {
            for (int i = MAX; i >= 0; i--) {
                Cube cube = getCube(row, i);
                if (isGoodCube(cube)) {
                    cubeRowList.add(cube);
                }
            }
            return cubeRowList;
        } else {
            for (int i = 0; i < MAX; i++) {
                Cube cube = getCube(row, i);
                if (isGoodCube(cube)) {
                    cubeRowList.add(cube);
                }
            }
            return cubeRowList;
        }
    }

    public String getRowColString() {
        return "[" + row + "," + col + "]";
    }

    /**
     * Unlike getCube(row, col), a hidden cube with the same coordinates earlier in the list does
     * not hide a visible one later in it.
     */
    public static Cube getCubeVisible(int row, int col) {
        ArrayList<Cube> list = GameScreen.cubeArrayList;
        Cube cube = null;
        for (int i = 0; i < list.size(); i++) {
            Cube item = list.get(i);
            int r = item.row;
            int c = item.col;
            if (item.isVisible() && r == row && c == col) {
                cube = item;
                break;
            }
        }
        return cube;
    }

    /**
     * Scans the same row from col + 1 to col + 10 and stops at the first decisive cube; missing,
     * hidden or empty-without-candy cells are skipped, and if none decides the result stays true,
     * e.g. col 4 empty and col 5 stone gives false.
     */
    public boolean isForStraightFall() {
        boolean result = true;
        final int n = 10;
        for (int i = 1; i <= n; i++) {
            //out 边界, right
            Cube cube = getCube(row, col + i);

            //property
            if (hasCandy_Weak(cube)) {//1
                // hasCandy_Weak checks only the flag, so a HASCANDY cell counts here even when no
                // candy actor is found.
                result = true;
                return result;
            }
            if (hasCandy_Weak2(cube)) {//0 with a candy on it
                result = true;
                return result;
            }
            if (hasBarrier(cube)) {//other property
                result = false;
                return result;
            }
        }
        return result;
    }

    /**
     * Group.hit takes coordinates local to gp_candy and, with touchable true, skips untouchable
     * actors; any hit actor not named "candy" gives null.
     */
    public Candy getCandy() {
        Candy candy = null;
        Gpoint p = getPosition();
        Group gp_candy = GameScreen.gp_candy;
        Actor actor = gp_candy.hit(p.x, p.y, true);
        if (actor != null && actor.getName() != null && actor.getName().equals("candy")) {
            candy = (Candy) actor;
        }
        return candy;
    }

    /**
     * Any exception from the hit test or the cast, such as gp_cube_real not being set yet, is
     * printed and the method returns null.
     */
    public static Cube getCube(Gpoint p) {
        Cube cube = null;
        Group gp_cube_real = GameScreen.gp_cube_real;
        try {
            Actor actor = gp_cube_real.hit(p.x, p.y, true);
            if (actor != null && actor.getName() != null && actor.getName().equals(name_cube)) {
                cube = (Cube) actor;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cube;
    }

    /**
     * A cube qualifies when it is marked empty and either has no barrier and no candy actor, or
     * holds a candy whose MOVESTATE is MOVE_START; each getCandy call repeats the hit test.
     */
    public static boolean isAvailableCube(Cube cube_i) {
        boolean available = false;
        if (cube_i == null) {
            available = false;
        } else {
            if (cube_i.isEmpty && !hasBarrier(cube_i) && cube_i.getCandy() == null) {
                available = true;
            } else {
                if (cube_i.isEmpty && cube_i.getCandy() != null && cube_i.getCandy().MOVESTATE == Candy.MOVE_START) {
                    available = true;
                } else {
                    available = false;
                }
            }
        }
        return available;
    }

    /**
     * The strict form: both the HASCANDY flag and a candy actor found at the center are needed,
     * unlike hasCandy_Weak.
     */
    public static boolean hasCandy(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASCANDY && cube.getCandy() != null) {
            has = true;
        }
        return has;
    }

    /**
     * Same test as hasLock.
     */
    public static boolean hasLockedCandy(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASLOCK) {
            has = true;
        }
        return has;
    }

    public static boolean hasCandy_Weak(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASCANDY) {
            has = true;
        }
        return has;
    }

    /**
     * True when the flag says HASNOTHING but a candy actor is found at the cell center.
     */
    public static boolean hasCandy_Weak2(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASNOTHING && cube.getCandy() != null) {
            has = true;
        }
        return has;
    }

    /**
     * Checks only the flag, not whether a candy actor is present.
     */
    public static boolean hasNothing(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASNOTHING) {
            has = true;
        }
        return has;
    }

    /**
     * Any value above HASCANDY, i.e. stone, ice or lock.
     */
    public static boolean hasBarrier(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT > HASCANDY) {
            has = true;
        }
        return has;
    }

    public static boolean hasStone(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASSTONE) {
            has = true;
        }
        return has;
    }

    public static boolean hasIce(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASICE) {
            has = true;
        }
        return has;
    }

    public static boolean hasLock(Cube cube) {
        boolean has = false;
        if (cube != null && cube.isVisible() && cube.HAS_WHAT == HASLOCK) {
            has = true;
        }
        return has;
    }

    public static int getVisibleSum() {
        int sum = 0;
        for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
            Cube cube = GameScreen.cubeArrayList.get(i);
            if (cube.isVisible()) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Returns a fresh list in cubeArrayList order, so callers may change it without touching the
     * shared list.
     */
    public static ArrayList<Cube> getVisibleCubes() {
        ArrayList<Cube> VisibleCubes = new ArrayList<>();
        for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
            Cube cube = GameScreen.cubeArrayList.get(i);
            if (cube.isVisible()) {
                VisibleCubes.add(cube);
            }
        }
        return VisibleCubes;
    }

    /**
     * Walks the same row from col - 1 to col - 9; the first barrier or strict candy stops the walk
     * with false, and the first visible HASNOTHING cell returns true, e.g. col 5 with col 4 empty
     * gives true while col 4 stone gives false.
     */
    public static boolean hasDownVisibleEmpty(Cube cube) {
        boolean result = false;
        int row = cube.row;
        int col = cube.col;
        final int MAX = 10;
        for (int i = 1; i < MAX; i++) {
            Cube cube_i = getCube(row, col - i);
            // A HASCANDY cell without a candy actor does not stop the walk, because hasCandy needs
            // both.
            if (hasBarrier(cube_i) || hasCandy(cube_i)) {
                break;
            } else {
                if ((cube_i == null || cube_i.isVisible()) && hasNothing(cube_i)) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Builds on getVisibleCubes, so hidden cells never appear in the line.
     */
    public static ArrayList<Cube> getCubeLine(int TYPE, int rc) {
        ArrayList<Cube> cubeList = new ArrayList<>();
        ArrayList<Cube> tmp = getVisibleCubes();
        for (int i = 0; i < tmp.size(); i++) {
            Cube cube = tmp.get(i);
            if (TYPE == TYPE_SHU) {
                if (cube.isVisible() && cube.row == rc) {
                    cubeList.add(cube);
                }
            } else {
                if (cube.isVisible() && cube.col == rc) {
                    cubeList.add(cube);
                }
            }
        }
        return cubeList;
    }

    /**
     * Puts a fixed green "FF" label at the cell center in GameScreen.gp_ani.
     */
    public void setText() {
        GameLabelNew.make(GameScreen.gp_ani, getPosition(), "arial.ttf", "FF", 18, Color.GREEN, 1.0f);
    }

    //fnt arial.ttf
    public void setText(String fnt, String msg, Color color, int size) {
        // Arguments are passed on in GameLabelNew.make's order, with size ahead of color.
        GameLabelNew.make(GameScreen.gp_ani, getPosition(), fnt, msg, size, color, 1.0f);
    }

    public static boolean isVisible(Cube cube) {
        boolean isVisible = false;
        if (cube != null && cube.isVisible()) {
            isVisible = true;
        }
        return isVisible;
    }

    /**
     * Collects index 0 of getCubeByRow for rows 0 to 7 only, so a cube in row 8 or above, or a
     * hidden one, is never reported as bottom.
     */
    public boolean isBottom() {
        boolean is = false;
        final int MAX = 8;
        ArrayList<Cube> cubes = new ArrayList<>();
        for (int i = 0; i < MAX; i++) {
            ArrayList<Cube> tmpList = getCubeByRow(i);
            if (tmpList.size() > 0) {
                cubes.add(tmpList.get(0));
            }
        }
        if (cubes.contains(this)) {
            is = true;
        }
        return is;
    }

    /**
     * Crushes whatever sits on this cube: a plain candy, or else ice, lock, stone or brick.
     */
    public void setCrush() {
        Candy candy = getCandy();
        // A candy already crushed or in MOVE_START falls through to the barrier checks instead of
        // being skipped.
        if (candy != null && !candy.Be_HasCrush && candy.MOVESTATE != Candy.MOVE_START) {
            // Candies of TYPE_KING or higher are left untouched; Be_HasCrush stops a second call
            // from crushing the same candy again.
            if (candy.type < Candy.TYPE_KING) {
                candy.doCrush();
                candy.Be_HasCrush = true;
            }
        } else {
            // Ice1 takes precedence over Ice2 at the same position; stones follow the same order
            // below.
            if (hasIce(this)) {
                Ice1 ice1 = Ice1.getIce1(getPosition());
                Ice2 ice2 = Ice2.getIce2(getPosition());
                if (ice1 != null) {
                    ice1.doCrush();
                } else {
                    if (ice2 != null) {
                        ice2.doCrush();
                    }
                }
            } else {
                if (hasLock(this)) {
                    Lock lock = Lock.getLock(getPosition());
                    if (lock != null) {
                        lock.doCrush();
                    }
                } else {
                    if (hasStone(this)) {
                        Stone1 stone1 = Stone1.getStone1(getPosition());
                        Stone2 stone2 = Stone2.getStone2(getPosition());
                        if (stone1 != null) {
                            stone1.doCrush();
                        } else {
                            if (stone2 != null) {
                                stone2.doCrush();
                            }
                        }
                    } else {//brick
                        // Reached for any cell that is not ice, lock or stone, so neighbouring ice
                        // is cracked here even when no brick is found.
                        Brick brick = Brick.getBrick(getPosition());
                        if (brick != null) {
                            brick.doCrush();
                        }
                        boomIce();
                    }
                }
            }
        }
    }

    /**
     * Checks the four orthogonal neighbours by row/col, with row + 1 as up and col + 1 as right;
     * missing or hidden neighbours are skipped by hasIce.
     */
    public void boomIce() {
        int row = this.row;
        int col = this.col;
        Cube upCube = getCube(row + 1, col);
        Cube rightCube = getCube(row, col + 1);
        Cube downCube = getCube(row - 1, col);
        Cube leftCube = getCube(row, col - 1);

        // Ice1 is crushed if found, otherwise the Ice2 found at the same position.
        if (hasIce(upCube)) {
            {
                Ice1 ice1 = Ice1.getIce1(upCube.getPosition());
                Ice2 ice2 = Ice2.getIce2(upCube.getPosition());
                if (ice1 != null) {
                    ice1.doCrush();
                } else {
                    ice2.doCrush();
                }
            }
        }

        if (hasIce(rightCube)) {
            {
                Ice1 ice1 = Ice1.getIce1(rightCube.getPosition());
                Ice2 ice2 = Ice2.getIce2(rightCube.getPosition());
                if (ice1 != null) {
                    ice1.doCrush();
                } else {
                    ice2.doCrush();
                }
            }
        }

        if (hasIce(downCube)) {
            {
                Ice1 ice1 = Ice1.getIce1(downCube.getPosition());
                Ice2 ice2 = Ice2.getIce2(downCube.getPosition());
                if (ice1 != null) {
                    ice1.doCrush();
                } else {
                    ice2.doCrush();
                }
            }
        }

        if (hasIce(leftCube)) {
            {
                Ice1 ice1 = Ice1.getIce1(leftCube.getPosition());
                Ice2 ice2 = Ice2.getIce2(leftCube.getPosition());
                if (ice1 != null) {
                    ice1.doCrush();
                } else {
                    ice2.doCrush();
                }
            }
        }
    }

    public void topFall() {
        if (G.FLAG_CRUSH_CHECK_EN != 1) {
            return;
        }
        // Only cubes listed in G.topCubeList feed new candies in.
        if (!G.topCubeList.contains(this))
            return;

        if (isAvailableCube(this)) {
            //1,得到下方的0的数列
            ArrayList<Cube> fallCubeList = FallUtils2.getDownNothingCubeList(this);
            //logical for update down-->up; left-->right
            ListUtils.reverse(fallCubeList);
            // Candies are paired with target cubes by index after the reverse, so the queue must
            // hold no more candies than there are target cubes.
            ArrayList<Candy> fallCandyList = FallUtils2.addQueue(fallCubeList.size(),row);
            for (int j = 0; j < fallCandyList.size(); j++) {
                Candy fallCandy = fallCandyList.get(j);
                Cube cubeEnd = fallCubeList.get(j);
                cubeEnd.isEmpty = false;
                //2, move
                Gpoint pMove = Gpoint.sub(cubeEnd.getPosition(), fallCandy.getPosition());
                FallUtils2.moveByForTop(fallCandy, pMove);
            }
        }
    }

    /**
     * candy Fall
     */
    public void candyFall() {
        if (!FallUtils2.fallEnable()) {
            return;
        }
        if (G.FLAG_CRUSH_CHECK_EN != 1) {
            return;
        }
        // Needs the strict candy test, and candies in MOVE_START or already crushed do not fall.
        if (hasCandy(this)) {
            Candy candy = getCandy();
            if (candy.MOVESTATE != Candy.MOVE_START && !candy.Be_HasCrush) {
                // A straight fall is tried first; the diagonal fall runs only when One_StrFall
                // returns false, and its result is not used.
                if (!FallUtils2.One_StrFall(candy)) {
                    if (FallUtils2.One_diagFall(candy)) {

                    }
                }
            }
        }
    }


    @Override
    public void act(float delta) {
        // Actor actions run before the boom counters are advanced for this frame.
        super.act(delta);

        // A short boom lasts five act calls counted from when the flag is seen; both timers run
        // independently and can overlap.
        if (isBooming) {
            COUNT++;
            if (COUNT == 5) {
                isBooming = false;
                COUNT = 0;
                // When either timer ends, the global fall recheck flag is raised for the fall
                // logic.
                if (!G.FLAG_FALL_CHECK_AGAIN) {
                    G.FLAG_FALL_CHECK_AGAIN = true;
                }
            }
        }

        if (isKingBooming) {
            SPECIAL_COUNT++;
            if (SPECIAL_COUNT == 20) {
                isKingBooming = false;
                SPECIAL_COUNT = 0;
                if (!G.FLAG_FALL_CHECK_AGAIN) {
                    G.FLAG_FALL_CHECK_AGAIN = true;
                }
            }
        }

        frameCount++;
    }


}
