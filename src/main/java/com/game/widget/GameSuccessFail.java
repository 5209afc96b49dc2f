/*
 * Decides whether the current level is won, lost or still running by reading player progress and
 * goals from the static fields of G, and returns SUCCESS, FAILURE or NORMAL. check() handles
 * chapters up to 3 with fixed score, brick and fruit fields. From chapter 4 on it hands off to
 * check_Chp4_Chp5(), which flattens the player's values from getListUser() and the goals in
 * list_target with convertToSingleList(). It then compares the two flat lists slot by slot, so
 * list_target must follow the same layout that getListUser() builds.
 */
package com.game.widget;

import com.game.config.G;

import java.util.ArrayList;

public class GameSuccessFail {

    /*------------------通用区-----------------*/
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;
    public static final int NORMAL = 0;



    /*--------------------第四张关卡----------------------*/
    public static ArrayList<ArrayList<Integer>> list_user = new ArrayList<ArrayList<Integer>>();
    /**
     * Goal values filled elsewhere; once flattened, each slot must line up with the same slot of
     * the flattened user list.
     */
    public static ArrayList<ArrayList<Integer>> list_target = new ArrayList<ArrayList<Integer>>();

    /**
     * Returns 0 (NORMAL) unless a rule below fires. With moves above zero only the success block
     * can set a result, and below zero only the failure block can. At exactly zero both run, and
     * the second writes FAILURE only where a goal is short.
     */
    public static int check() {
        int result = 0;
        if (G.GAMECHP <= 3) {
            if (G.USER_MOVE_TIME >= 0) {
                if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK) {
                    // Brick mode needs the brick count to equal its goal exactly, while the score
                    // only has to reach its goal.
                    if ((G.USER_SCORES >= G.USER_SCORES_TARGET) && (G.USER_BRICK == G.USER_BRICK_TARGET)) {
                        result = SUCCESS;
                    }
                } else if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
                    // Fruit mode compares totals only: with goals 5, 3, 0 and collected 2, 6, 1,
                    // the sum 9 against 8 passes even though the first kind is short.
                    int sum_user_ingredient = G.USER_FRUIT0
                            + G.USER_FRUIT1
                            + G.USER_FRUIT2;
                    int sum_user_target = G.USER_FRUIT0_TARGET
                            + G.USER_FRUIT1_TARGET
                            + G.USER_FRUIT2_TARGET;
                    if ((G.USER_SCORES >= G.USER_SCORES_TARGET) && (sum_user_ingredient >= sum_user_target)) {
                        result = SUCCESS;
                    }
                }
            }

            if (G.USER_MOVE_TIME <= 0) {
                if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK) {

                    if ((G.USER_SCORES < G.USER_SCORES_TARGET) || (G.USER_BRICK < G.USER_BRICK_TARGET)) {
                        result = FAILURE;
                    }
                } else if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
                    int sum_user_ingredient = G.USER_FRUIT0
                            + G.USER_FRUIT1
                            + G.USER_FRUIT2;
                    int sum_user_target = G.USER_FRUIT0_TARGET
                            + G.USER_FRUIT1_TARGET
                            + G.USER_FRUIT2_TARGET;
                    if ((G.USER_SCORES < G.USER_SCORES_TARGET) || (sum_user_ingredient < sum_user_target)) {
                        result = FAILURE;
                    }
                }
            }
        } else if (G.GAMECHP >= 4) {
            // Chapter 4 and later use the list comparison, which applies its own move rules.
            result = check_Chp4_Chp5();
        }
        return result;
    }

    /**
     * 第四章及以后的关卡：逐项比较用户数据和目标数据
     * @return
     */
    public static int check_Chp4_Chp5() {
        int result = 0;
        int showWhat = G.ShowWhat;
        //用户得到的
        ArrayList<Integer> listGet = new ArrayList<Integer>();
        //预达到的
        ArrayList<Integer> listCheck = new ArrayList<Integer>();

        list_user = getListUser();
        listGet = convertToSingleList(list_user);
        listCheck = convertToSingleList(list_target);

        System.out.println("listGet.toString()----" + listGet.toString());
        System.out.println("listCheck.toString()----" + listCheck.toString());

        // Ends true only when every goal slot is met, and the first short slot breaks out at once.
        // An empty goal list never enters the loop and leaves it false.
        boolean bArray = false;
        for (int index = 0; index < listCheck.size(); index++) {
            int val_check = listCheck.get(index);
            // Read at the same index as the goal, so the user list must be at least as long as the
            // goal list.
            int val_get = listGet.get(index);

            if (val_get < val_check) {
                bArray = false;
                break;
            } else {
                bArray = true;
            }
        }
        //预达到的大于等于
        if (bArray) {
            // Goals met count as success while the move count is not negative. Example: user
            // [1200, 2, 5, 0] against goals [1000, 2, 4, 0] with 3 moves left gives SUCCESS. Goals
            // not met keep the level running while moves stay above zero, and fail it at zero or
            // below.
            if (G.USER_MOVE_TIME >= 0) {
                result = SUCCESS;
            } else {
                result = FAILURE;
            }
        } else if (!bArray) {
            if (G.USER_MOVE_TIME > 0) {
                result = NORMAL;
            } else {
                result = FAILURE;
            }
        }
        return result;
    }

    /**
     * Builds the user layout: a one-element score list only when G.ShowWhat equals G.Tag_Scores,
     * then G.USER_FRUIT itself (the same list object), then a one-element brick list. With scores
     * shown and three fruit entries the flat form is [score, f0, f1, f2, brick].
     */
    public static ArrayList<ArrayList<Integer>> getListUser() {
        ArrayList<ArrayList<Integer>> mList = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(G.USER_SCORES);
        if (G.ShowWhat == G.Tag_Scores) {
            mList.add(list);
        }
        ArrayList<Integer> list_fruit = G.USER_FRUIT;
        mList.add(list_fruit);
        ArrayList<Integer> list_brick = new ArrayList<Integer>();
        list_brick.add(G.USER_BRICK);
        mList.add(list_brick);
        return mList;
    }

    /**
     * Concatenates the inner lists in order; an empty outer list gives an empty result.
     */
    public static ArrayList<Integer> convertToSingleList(ArrayList<ArrayList<Integer>> targetList) {
        ArrayList<Integer> resList = new ArrayList<Integer>();
        for (int i = 0; i < targetList.size(); i++) {
            ArrayList<Integer> childList = targetList.get(i);
            for (int j = 0; j < childList.size(); j++) {
                resList.add(childList.get(j));
            }
        }
        return resList;
    }

}
