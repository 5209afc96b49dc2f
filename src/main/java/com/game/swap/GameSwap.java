/*
 * Plays the swap of two candies and decides, once the slide ends, what the swap triggers.
 * swapCandy moves each candy onto the other's spot. In candy1's end callback it tests the pair
 * against combos in a fixed order: type code 4 with type 0, king with a special, bomb with a line
 * candy, two line candies, then two bombs. Only if none applies does it fall back to an ordinary
 * match check. swapCandyReverse slides a rejected pair back and re-enables touch, while
 * findCommonToSpecial and makeSpecial carry out the king-plus-special combo through SpCount,
 * Candy_King and the shared list in G.
 */
package com.game.swap;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.animation.GameAni;
import com.game.crush.CandyCrush;
import com.game.fall.FallCheck_5;
import com.game.fall.FallUtils2;
import com.game.config.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush;
import com.game.suntrail.SunTrail_KingSpecial;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class GameSwap {


    /**
     * Number of candies findCommonToSpecial picked for conversion, from 0 to 5; makeSpecial's
     * callback compares the shared list size with SpCount + 1 to tell when the last conversion has
     * finished.
     */
    public static int SpCount = 0;

    /**
     * 标记超级糖果
     */
    public static Candy Candy_King  = null ;

    /**
     * 记录爆炸糖果爆炸的次数
     */
    public static int SpCrushTimes = 0 ;

    /**
     * Works in two phases: this call only starts the 0.25 s slide and locks touch, and all combo
     * and match decisions run in the runnable at the end of candy1's sequence. The branches are
     * tested in order and each combo branch returns, so a pair that fits an earlier combo never
     * reaches the later ones or the plain match test.
     */
    public static void swapCandy(final Candy candy1, final Candy candy2) {
        //恢复掉落次数
        FallCheck_5.yyy = 0 ;
        //设置交换进行中的标志
        G.FLAG_DO_SWAP = true;

        Gpoint p1 = candy1.getPosition();
        Gpoint p2 = candy2.getPosition();
        float duration = 0.25f;

        // Both offsets come from positions saved before either candy moves, so the two candies
        // trade places at the same speed.
        Gpoint pMove = Gpoint.sub(p2, p1);
        MoveByAction mb = Actions.moveBy(pMove.x, pMove.y, duration);
        // Only candy1's sequence carries the evaluation logic; candy2's end runnable is empty, and
        // both slides use the same duration so they finish together.
        Action endAction = Actions.run(new Runnable() {
            @Override
            public void run() {

                //交换结束，清除交换标志
                G.FLAG_DO_SWAP = false;
                //恢复初始状态
                candy1.MOVESTATE = Candy.MOVE_SWAPED;
                candy2.MOVESTATE = Candy.MOVE_SWAPED;

                int type1 = candy1.type;
                int type2 = candy2.type;

                //是否需要普通糖果和超级糖果的操作
                boolean flag_king_common = false;
                //超级糖果
                Candy kingCandy = null;
                //示范糖果
                Candy demoCandy = null;

                // Raw type codes 4 and 0 are compared here while later branches use the named
                // Candy constants; either order of the pair is accepted, and kingCandy is always
                // the candy holding code 4.
                if (type1 == 4 && type2 == 0) {
                    flag_king_common = true;
                    kingCandy = candy1;
                    demoCandy = candy2;
                } else if (type2 == 4 && type1 == 0) {
                    flag_king_common = true;
                    kingCandy = candy2;
                    demoCandy = candy1;
                }

                if (flag_king_common) {
                    // Spins the king candy by -360 degrees per second with no end, until something
                    // removes the action.
                    RotateByAction rb = Actions.rotateBy(- 360, 1);
                    RepeatAction rr = Actions.forever(rb);

                    kingCandy.addAction(rr);

                    // The branch returns right after setting FLAG_KING_CRUSH_EN, so no ordinary
                    // match check is done for this swap.
                    KingAndCommonCrush.make(kingCandy, demoCandy);

                    //移动步数加1
                    G.MovedStep++;

                    //设置处理超级的标志
                    G.FLAG_KING_CRUSH_EN = true;

                    return;

                }

                //是否是特殊效果和超级的糖果
                boolean flag_king_special = false;
                //超级糖果
                Candy candyKing = null;
                //示范糖果
                Candy candyDemo = null;

                if (candy1.type == Candy.TYPE_KING) {
                    // Any type code in the inclusive range TYPE_HENG..TYPE_BOMB counts as a
                    // special here.
                    if (candy2.type >= Candy.TYPE_HENG && candy2.type <= Candy.TYPE_BOMB) {
                        flag_king_special = true;
                        candyKing = candy1;
                        candyDemo = candy2;
                    }
                } else if (candy2.type == Candy.TYPE_KING) {
                    if (candy1.type >= Candy.TYPE_HENG && candy1.type <= Candy.TYPE_BOMB) {
                        flag_king_special = true;
                        candyKing = candy2;
                        candyDemo = candy1;
                    }
                }

                if (flag_king_special) {
                    // Besides starting the conversion effects, this sets SpCount and adds
                    // candyDemo to G.specialAndKingCandyList; makeSpecial's callback later reads
                    // both, together with Candy_King assigned below.
                    findCommonToSpecial(candyKing, candyDemo);
                    RotateByAction rb = Actions.rotateBy(- 360, 1);
                    RepeatAction rr = Actions.forever(rb);
                    candyKing.addAction(rr);

                    candyKing.Be_HasCrush = true;

                    // The copy stored in this class is the one makeSpecial's callback crushes.
                    Candy_King = candyKing ;

                    SpecialAndKing.Candy_King = candyKing;

                    //移动步数加1
                    G.MovedStep++;

                    //普通转特殊次数复位
                    G.YYY = 0;
                    //设置超级中普通转特殊标记
                    G.FLAG_SPECIAL_AND_KING = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;

                    return;
                }

                boolean flag_bomb_heng = false;
                //横向需要消的糖果
                ArrayList<Candy> list_heng = new ArrayList<>();
                // The bomb becomes a common candy, and the horizontal candy is collected together
                // with whichever left and right neighbours Candy.getCandy returns; a null
                // neighbour is skipped, so the list holds one to three candies.
                if (candy1.type == Candy.TYPE_BOMB && candy2.type == Candy.TYPE_HENG) {
                    flag_bomb_heng = true;
                    candy1.type = Candy.TYPE_COMMON;

                    list_heng.add(candy2);

                    int row = candy2.getCube().row;
                    int col = candy2.getCube().col;

                    Candy candy = Candy.getCandy(row, col + 1);
                    if (candy != null) {
                        list_heng.add(candy);
                    }

                    candy = Candy.getCandy(row, col - 1);
                    if (candy != null) {
                        list_heng.add(candy);
                    }

                }

                if (candy2.type == Candy.TYPE_BOMB && candy1.type == Candy.TYPE_HENG) {
                    flag_bomb_heng = true;
                    candy2.type = Candy.TYPE_COMMON;

                    list_heng.add(candy1);

                    int row = candy1.getCube().row;
                    int col = candy1.getCube().col;

                    Candy candy = Candy.getCandy(row, col + 1);
                    if (candy != null) {
                        list_heng.add(candy);
                    }

                    candy = Candy.getCandy(row, col - 1);
                    if (candy != null) {
                        list_heng.add(candy);
                    }

                }

                if (flag_bomb_heng) {

                    //设置交换的时候产生特殊特效的标志
                    G.FLAG_SWAP_CRUSH_HAVE = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    //设置消除标志
                    G.FLAG_CRUSH_CHECK_EN = 1;

                    // Every collected candy whose type is below TYPE_XIGUA_0 is turned into
                    // TYPE_HENG and crushed, and the rest are left as they are. Example: a
                    // horizontal candy at row 3, col 4 with two common neighbours gives horizontal
                    // crushes at cols 3, 4 and 5 of row 3.
                    for (int i = 0; i < list_heng.size(); i++) {
                        Candy cc = list_heng.get(i);
                        if (cc.type < Candy.TYPE_XIGUA_0) {
                            cc.type = Candy.TYPE_HENG;
                            cc.doCrush();
                        }

                    }

                    //移动步数加1
                    G.MovedStep++;

                    return;
                }

                boolean flag_bomb_shu = false;
                //竖向需要消除的糖果
                ArrayList<Candy> list_shu = new ArrayList<>();
                // Mirrors the horizontal case along the column: the neighbours at row - 1 and row
                // + 1 are collected, and each qualifying candy becomes TYPE_SHU before it is
                // crushed.
                if (candy1.type == Candy.TYPE_BOMB && candy2.type == Candy.TYPE_SHU) {
                    flag_bomb_shu = true;
                    candy1.type = Candy.TYPE_COMMON;

                    list_shu.add(candy2);

                    int row = candy2.getCube().row;
                    int col = candy2.getCube().col;

                    Candy candy = Candy.getCandy(row - 1, col);
                    if (candy != null) {
                        list_shu.add(candy);
                    }

                    candy = Candy.getCandy(row + 1, col);
                    if (candy != null) {
                        list_shu.add(candy);
                    }

                }

                if (candy2.type == Candy.TYPE_BOMB && candy1.type == Candy.TYPE_SHU) {
                    flag_bomb_shu = true;

                    candy2.type = Candy.TYPE_COMMON;

                    list_shu.add(candy1);

                    int row = candy1.getCube().row;
                    int col = candy1.getCube().col;

                    Candy candy = Candy.getCandy(row - 1, col);
                    if (candy != null) {
                        list_shu.add(candy);
                    }

                    candy = Candy.getCandy(row + 1, col);
                    if (candy != null) {
                        list_shu.add(candy);
                    }

                }

                if (flag_bomb_shu) {

                    //设置交换的时候产生特殊特效的标志
                    G.FLAG_SWAP_CRUSH_HAVE = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    //设置消除标志
                    G.FLAG_CRUSH_CHECK_EN = 1;

                    for (int i = 0; i < list_shu.size(); i++) {
                        Candy cc = list_shu.get(i);
                        if (cc.type < Candy.TYPE_XIGUA_0) {
                            cc.type = Candy.TYPE_SHU;
                            cc.doCrush();
                        }

                    }

                    //移动步数加1
                    G.MovedStep++;

                    return;
                }


                //检测是否存在横向和竖向特效糖果之间的交换
                boolean flag_heng_heng_shu_shu = false;
                ArrayList<Candy> list_heng_heng_shu_shu = new ArrayList<>();

                if ((candy1.type == Candy.TYPE_HENG || candy1.type == Candy.TYPE_SHU) && (candy2.type == Candy.TYPE_HENG || candy2.type == Candy.TYPE_SHU))   {
                    flag_heng_heng_shu_shu = true;

                    //到这里就表示两个都是横竖特效糖果，并且是（横，横），（横，竖），（竖，竖）的情况
                }

                if (flag_heng_heng_shu_shu) {
                    //设置该标志，表明产生了特殊特效
                    G.FLAG_SWAP_CRUSH_HAVE = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    //设置消除标志
                    G.FLAG_CRUSH_CHECK_EN = 1;

                    //横横 或者 竖竖
                    if (candy1.type == candy2.type) {
                        // With two equal line types, candy2 is flipped to the other orientation,
                        // so the pair always crushes as one horizontal and one vertical. The
                        // second test reads candy1.type, which is never changed here, so at most
                        // one of the two assignments applies.
                        if (candy1.type == Candy.TYPE_HENG) {
                            candy2.type = Candy.TYPE_SHU;
                        }
                        if (candy1.type == Candy.TYPE_SHU) {
                            candy2.type = Candy.TYPE_HENG;
                        }
                    }
                    //如果是一个横，一个竖，就不设置
                    candy1.doCrush();
                    candy2.doCrush();

                    //移动步数加1
                    G.MovedStep++;

                    return;
                }


                //检测是否存在：爆炸糖果 + 爆炸糖果的交换
                boolean flag_bomb_bomb = false;
                ArrayList<Candy> list_bomb_bomb = new ArrayList<>();

                if (candy1.type == Candy.TYPE_BOMB && candy2.type == Candy.TYPE_BOMB) {
                    flag_bomb_bomb = true;


                }

                if (flag_bomb_bomb) {

                    //设置该标志，表明产生了特殊特效
                    G.FLAG_SWAP_CRUSH_HAVE = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    //设置消除标志
                    G.FLAG_CRUSH_CHECK_EN = 1;

                    // Only candy1 is flagged specialBomb and crushed; candy2 is downgraded to
                    // TYPE_COMMON and is not crushed here.
                    candy1.specialBomb = true;
                    candy1.doCrush();

                    candy2.type = Candy.TYPE_COMMON;
                    G.MovedStep++;

                    return;
                }



                //设置消除标志
                G.FLAG_CRUSH_CHECK_EN = 1;
                //交换后的消除检测
                boolean flag1 = CandyCrush.getCrushCandy(candy1);
                boolean flag2 = CandyCrush.getCrushCandy(candy2);

                //交换 不成功
                if (!(flag1 || flag2)) {
                    //交换不能消除不进行重新检测：所谓的来回移动
                    G.FLAG_SWAP_CRUSH_HAVE = false;
                } else {
                    //重置普通转特殊的次数
                    G.YYY = 0;
                    //设置交换的时候产生特殊特效的标志
                    G.FLAG_SWAP_CRUSH_HAVE = true;
                    //设置再次普通转特殊特效的标记
                    G.FLAG_FALL_CHECK_AGAIN = true;


                    // Only one fruit is tested: if candy1 formed a match, candy2 is checked,
                    // otherwise candy1 is. A fruit flies only when it sits on a bottom cube whose
                    // beForFruit is set.
                    if (flag1) {
                        //糖果2存在于最下面
                        if (candy2.isFruit() && candy2.getCube().isBottom() && candy2.getCube().beForFruit) {
                            candy2.fly();
                        }

                    } else {
                        //糖果1存在于最下面
                        if (candy1.isFruit() && candy1.getCube().isBottom() && candy1.getCube().beForFruit) {
                            candy1.fly();
                        }
                    }


                    //移动步数加1
                    G.MovedStep++;
                }
            }
        });

        SequenceAction seq = Actions.sequence(mb, endAction);
        candy1.addAction(seq);


        // The opposite offset for candy2, computed from the same saved positions.
        pMove = Gpoint.sub(p1, p2);
        mb = Actions.moveBy(pMove.x, pMove.y, duration);
        endAction = Actions.run(new Runnable() {
            @Override
            public void run() {

            }
        });
        seq = Actions.sequence(mb, endAction);
        candy2.addAction(seq);

        //设置移动状态为1
        candy1.MOVESTATE = Candy.MOVE_START;
        candy2.MOVESTATE = Candy.MOVE_START;


        G.FLAG_TOUCH_SWAP_EN = false;
    }

    /**
     * Slides the pair back the same way swapCandy moved them but evaluates nothing. Its end
     * callback re-enables touch, clears FLAG_SWAP_REVERSE_OCCUR and drops the selected pair held
     * in Candy.swapCandy_A and swapCandy_B, while MOVESTATE is left as it was.
     */
    public static void swapCandyReverse(final Candy candy1, final Candy candy2) {

        G.FLAG_SWAP_REVERSE_OCCUR = true;

        //音乐
        GameMusic.play(GameMusic.SND_UNSWAP);

        Gpoint p1 = candy1.getPosition();
        Gpoint p2 = candy2.getPosition();
        float duration = 0.25f;

        Gpoint pMove = Gpoint.sub(p2, p1);
        MoveByAction mb = Actions.moveBy(pMove.x, pMove.y, duration);
        Action endAction = Actions.run(new Runnable() {
            @Override
            public void run() {

                //恢复允许触摸标志
                G.FLAG_TOUCH_SWAP_EN = true;

                G.FLAG_SWAP_REVERSE_OCCUR = false;

                Candy.swapCandy_A = null ;
                Candy.swapCandy_B = null ;

            }
        });

        SequenceAction seq = Actions.sequence(mb, endAction);
        candy1.addAction(seq);


        pMove = Gpoint.sub(p1, p2);
        mb = Actions.moveBy(pMove.x, pMove.y, duration);
        endAction = Actions.run(new Runnable() {
            @Override
            public void run() {

            }
        });
        seq = Actions.sequence(mb, endAction);
        candy2.addAction(seq);
    }

    /**
     * 普通糖果转为特效糖果
     */
    public static void findCommonToSpecial(Candy candyKing, Candy candyDemo) {
        // If either argument is null, nothing is picked, and SpCount and the shared list keep
        // their previous contents.
        if (candyKing == null || candyDemo == null) {
            return;
        }

        SpCount = 0 ;

        int color = candyDemo.color ;
        int type = candyDemo.type ;
        Gpoint pKing = candyKing.getPosition();
        ArrayList<Candy> candyArrayList = GameScreen.candyArrayList ;

        ArrayList<Candy> tmp = new ArrayList<>();

        candyArrayList.size();

        // Scans GameScreen.candyArrayList in list order. It picks candies that have candyDemo's
        // colour, differ from its type, are not candyDemo itself and stand on a cube without a
        // barrier. The size test comes before the colour test, so the loop stops at the first
        // candy examined after the fifth pick.
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);

            //跳过与示范类型相同的候选和示范自身
            if (candy.type == type || candy.equals(candyDemo)) {
                continue;
            }

            if (Cube.hasBarrier(candy.getCube())) {
                continue;
            }

            //限制转化糖果个数
            if (tmp.size() == 5) {
                break;
            }

            //找出与示范颜色相同的转移糖果对象，全图寻找
            if (candy.color == color) {
                tmp.add(candy);
            }

        }

        // One SunTrail_KingSpecial effect is started for each picked candy, with candyDemo, that
        // candy and candyKing passed in.
        for (int i = 0; i < tmp.size(); i++) {
            Candy candy = tmp.get(i);

            //普通转超级动画
            SunTrail_KingSpecial.make(candyDemo, candy, candyKing);

        }


        // makeSpecial's callback waits until G.specialAndKingCandyList holds SpCount + 1 entries,
        // counting candyDemo, which is added just below.
        SpCount = tmp.size();
        gLog.error("SpCount------>"+ SpCount) ;

        G.specialAndKingCandyList.add(candyDemo);

        System.out.println("candyDemo.is_Making_Special------" + candyDemo.is_Making_Special);

    }

    /**
     * 生成特效糖果
     */
    public static Candy makeSpecial(Candy candyTarget, Candy demoCandy) {
        int color = demoCandy.color;
        int type = demoCandy.type;

        //横向或竖向特效随机选一种
        if (type == Candy.TYPE_HENG || type == Candy.TYPE_SHU) {
            // nextInt(2) gives 0 or 1, so a line-type demo yields type code 1 or 2; any other demo
            // type, such as a bomb, is kept as is.
            type = new Random().nextInt(2) + 1;
        }

        final Candy spCandy = Candy.make(GameScreen.gp_candy, candyTarget.getPosition(), color, type, 0.1f);

        GameScreen.candyArrayList.add(spCandy);

        //标记正在产生特效
        spCandy.is_Making_Special = true;
        //放大、缩小、恢复原状，然后回调
        ScaleToAction scale = Actions.scaleTo(1.2f, 1.2f, 0.3f);
        // The whole scale sequence lasts 0.5 s, and is_Making_Special stays set until its final
        // runnable runs.
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.1f);
        ScaleToAction s2 = Actions.scaleTo(1.0f, 1.0f, 0.1f);

        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                spCandy.is_Making_Special = false;

                // The combo completes only in the callback that finds the shared list at SpCount +
                // 1 entries and gets false from FallUtils2.hasSpecialMaking. Example: with SpCount
                // 3, the list holds candyDemo plus three new candies, so size 4 is needed.
                // Candy_King is then crushed and nulled so that the crush happens once.
                if (G.specialAndKingCandyList.size() == (SpCount + 1)) {
                    if (!FallUtils2.hasSpecialMaking(G.specialAndKingCandyList)) {
                        //再次检测可消除糖果
                        G.FLAG_CRUSH_CHECK_EN = 1;
                        SpecialAndKing.make(G.specialAndKingCandyList);
                        Candy_King.doCrush();

                        Candy_King = null ;
                    }
                }

            }
        });

        SequenceAction seq = Actions.sequence(scale, s1, s2, end);
        spCandy.addAction(seq);

        //特效糖果出现时的动画
        GameAni.makeBoom(GameScreen.gp_ani_bottom, spCandy.getPosition(), 4);
        GameAni.makeBoom(GameScreen.gp_ani, spCandy.getPosition(), 3);

        GameScreen.gp_ani.toFront();

        // The target is removed only after the new candy has copied its position.
        GameScreen.candyArrayList.remove(candyTarget);
        candyTarget.remove();

        // Added after the callback is scheduled. Because actions run on later frames, the size the
        // callback checks already includes this candy.
        G.specialAndKingCandyList.add(spCandy);

        return spCandy;
    }

}
