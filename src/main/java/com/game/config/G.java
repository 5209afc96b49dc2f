/*
 * Holds the game's global state as public static fields: fixed codes for modes, tile types,
 * animation and game states, plus mutable per-level flags, counters, targets and candy lists that
 * other classes read and write directly. There are no accessors or locks, so every reader sees
 * whatever the last writer stored, and the order in which screens and widgets update these fields
 * decides what the others observe. Reset() puts the per-level fields back to their starting values
 * and marks the game screen as current, clearing whatever the previous round left behind.
 */
package com.game.config;

import com.game.candygroup.CandyGroup;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

public class G {
	/**
	 * The two values stored in FLAG_KING_CRUSH_EN; both its initializer and Reset use KING_NORMAL
	 * (false).
	 */
	public static final boolean KING_NORMAL = false;
	public static final boolean KING_START = true;
	// ==================MODE===============================
	public static final int MODE_MOVE = 0;
	public static final int MODE_TIME = 1;
	/**
	 * MODE_BRICK and MODE_FRUIT reuse the numbers 0 and 1 of MODE_MOVE and MODE_TIME, so each code
	 * only means something when compared with its own field: FLAG_MODE_MOVE_TIME for the first
	 * pair, FLAG_MODE_BRICK_FRUIT for the second.
	 */
	public static final int MODE_BRICK = 0;
	public static final int MODE_FRUIT = 1;
	// -----------------------------------------------------
	public static final int TYPE_BRICK = 1;
	public static final int TYPE_DJ1 = 2;
	public static final int TYPE_ICE = 3;
	public static final int TYPE_LOCK = 4;
	public static final int TYPE_STONE = 5;
	public static final int Tag_Scores = 0;
	public static final int Tag_Brick = 1;
	public static final int Tag_Fruit = 2;
	// =================ANI STATE==========================
	public static final int A_NORMAL = 0;
	public static final int A_START = 1;
	public static final int A_END = 2;
	// ==================GAME STATE=============
	public static final int STATE_SET = -1;
	/**
	 * GAME_STATE starts at STATE_SET (-1), below STATE_FREE, and Reset returns it there, so a
	 * round begins in this pre-start state rather than in any state from 0 to 4.
	 */
	public static final int STATE_FREE = 0;
	public static final int STATE_ONGOING = 1;
	public static final int STATE_PAUSED = 2;
	public static final int STATE_SUCCESSED = 3;
	public static final int STATE_FAILED = 4;
	public static final int S_Success = 2;
	public static final int S_Not = 2;
	public static final int S_Yes = 1;
	public static final int S_Fail = 1;
	public static final int S_0 = 0;
	public static float percentY = 1.0f;
	/**
	 * These three button flags are declared true but Reset sets them false, so after the first
	 * reset they no longer match their declared values.
	 */
	public static boolean flag_set_visible_button = true;
	public static boolean flag_set_visible_button_win = true;
	public static boolean flag_set_visible_button_fail = true;
	public static int MovedStep = 0;
	/**
	 * Holds one of the name_ constants below; it starts as the start screen's name and Reset
	 * switches it to name_GameScreen.
	 */
	public static String name_screen = "StartScreen";
	public static int CrushScore = 0;
	public static int ShowWhat = 0;
	public static final String XXX_CHP1 = "com.game.chp1.ScreenLevel_";
	public static final String XXX_CHP2 = "com.game.chp2.ScreenLevel_";
	public static final String XXX_CHP3 = "com.game.chp3.ScreenLevel_";
	public static final String XXX_CHP4 = "com.game.chp4.ScreenLevel_";
	public static final String XXX_CHP5 = "com.game.chp5.ScreenLevel_";
	public static final String XXX_CHP6 = "com.game.chp6.ScreenLevel_";
	public static final String XXX_CHP7 = "com.game.chp7.ScreenLevel_";
	public static final String name_StartScreen = "StartScreen";
	public static final String name_SelectScreen = "SelectScreen";
	public static final String name_CharpterScreen = "CharpterScreen";
	public static final String name_CharpterScreen_Scroll = "CharpterScreen_Scroll";
	public static final String name_GameScreen = "GameScreen";
	/**
	 * Reset does not clear these two lists, unlike fruits, so their contents carry over between
	 * rounds unless other code empties them.
	 */
	public static ArrayList<Integer> USER_FRUIT = new ArrayList<Integer>();
	public static ArrayList<Integer> USER_FRUIT_TARGET = new ArrayList<Integer>();

	public static float MY_SCALE = 1f;
	public static int GAMECHP = 1;
	public static int GAMELEVEL = 1;
	public static float Len = 0;

	/**
	 * Appends id only when it is not already present, so the list keeps one entry per id in
	 * first-insertion order; adding 5, 3, 5 leaves [5, 3]. contains scans the whole list, so each
	 * call costs time linear in its length, and a null list throws NullPointerException.
	 */
	public static void putResIdIntoList(ArrayList<Integer> list, int id) {
		if (!list.contains(id)) {
			list.add(id);
		}
	}

	// =========================GAME CONFIG======================================
	public static int GAME_STATE = STATE_SET;
	public static boolean FLAG_SWAP_EN = true;
	/**
	 * These two are ints rather than booleans: 0 is their initial and reset value, and MoveBonus
	 * writes 1 into FLAG_CRUSH_CHECK_EN to turn crush checking back on.
	 */
	public static int FLAG_CRUSH_CHECK_EN = 0;
	public static int FLAG_FALL_EN = 0;
	public static boolean flag_crush_occur = false;

	public static boolean FLAG_TOUCH_SWAP_EN = true;

	public static boolean FLAG_KING_CRUSH_EN = KING_NORMAL;
	public static boolean KING_CRUSH_PROG = false;
	/**
	 * -1 is both the initial and the reset value; Reset also clears KingCandy and the king and
	 * common crush lists.
	 */
	public static int KING_COLOR = -1;
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();
	public static ArrayList<Candy> commonCrushList = new ArrayList<Candy>();
	public static ArrayList<Candy> candyCrushList = new ArrayList<Candy>();
	public static ArrayList<Candy> specialAndKingCandyList = new ArrayList<Candy>();
	/**
	 * Five scores rising by 60, from 80 to 320, at indexes 0 to 4; any other index throws
	 * ArrayIndexOutOfBoundsException. final fixes only the array reference, not its entries.
	 */
	public static final int[] CANDY_SCORE = { 80, 140, 200, 260, 320 };
	public static Candy KingCandy = null;
	public static boolean FLAG_UPDATE_LABEL_USER_SCORE = false;
	public static boolean FLAG_UPDATE_LABEL_USER_MOVETIME = false;
	public static boolean FLAG_UPDATE_LABEL_BRICK = false;
	public static boolean FLAG_UPDATE_LABEL_FRUIT = false;
	public static int FLAG_MODE_BRICK_FRUIT = MODE_BRICK;
	public static int USER_BRICK = 0;
	public static int USER_BRICK_TARGET = 0;
	public static int USER_FRUIT0 = 0;
	public static int USER_FRUIT0_TARGET = 0;
	public static int USER_FRUIT1 = 0;
	public static int USER_FRUIT1_TARGET = 0;
	public static int USER_FRUIT2 = 0;
	public static int USER_FRUIT2_TARGET = 0;

	/**
	 * Chooses whether USER_MOVE_TIME counts moves or time; MoveBonus reads it to size the bonus,
	 * using one candy per five units, rounded up, in time mode.
	 */
	public static int FLAG_MODE_MOVE_TIME = MODE_MOVE;
	public static int USER_MOVE_TIME = 0;
	public static int USER_MOVE_TIME_ALL = 0;

	public static int USER_SCORES = 0;
	public static int USER_SCORES_TARGET = 0;
	public static int USER_SCORES_PROG = 0;
	public static int CRUSH_TIMES = 0;
	public static ArrayList<Integer> fruits = new ArrayList<Integer>();
	public static int FRUITS_CHANGE = 0;

	public static boolean FLAG_GAME_BEGIN = true;
	public static boolean flag_game_enable = true;

	public static ArrayList<Cube> topCubeList = new ArrayList<Cube>();
	public static boolean FLAG_FINAL_TRY = false;
	public static boolean FLAG_MOVE_BONUS = false;

	public static boolean FLAG_NO_MORE_MATCH = false;
	/**
	 * Like KING_COLOR these start at -1, but Reset leaves them as they are.
	 */
	public static int ExcludeColor = -1;
	public static int ExcludeColorX = -1;
	public static boolean FLAG_CHECK_STAIGHT = true;
	public static boolean FLAG_IS_MAKING_SPECIAL = false;

	/**
	 * The audio switches are not touched by Reset, so the player's choice persists across rounds.
	 */
	public static boolean EN_MUSIC = true;
	public static boolean EN_SOUND = true;

	public static boolean IS_CRUSHING = false;
	public static boolean FLAG_SWAP_CRUSH_HAVE = false;

	public static boolean FLAG_HAS_SPECIAL_CRUSHING = false;

	public static boolean FLAG_FALL_CHECK_AGAIN = false;

	public static int YYY;

	public static boolean FLAG_DO_SWAP = false;
	public static boolean FLAG_GUIDE_HAVE = false;
	public static boolean FLAG_SWAY_HAVE = false;
	public static boolean FLAG_FRUIT_OCCUR = false;
	public static boolean FLAG_FRUIT_FLYING = false;

	public static boolean FLAG_UPDATE_PROG = false;
	public static float userprog = 0.0f;
	public static boolean HAVE_LOCK = false;
	public static boolean HAVE_STONE = false;
	public static boolean HAVE_ICE = false;
	public static boolean HAVE_FINAL_OR_BONUS = false;

	public static boolean FLAG_SPECIAL_AND_KING = false;
	public static boolean flag_special_king_crush_once = false;
	/**
	 * MoveBonus crushes one queued candy each time it finds this true and then sets it back to
	 * false, so each raise allows a single crush.
	 */
	public static boolean flag_finaltry_crush_once = false;
	public static boolean flag_movebonus_crush_once = false;

	public static boolean FLAG_SWAP_OCCUR = false;
	public static boolean FLAG_SWAP_REVERSE_OCCUR = false;
	public static boolean FLAG_SWAP_START = false;
	public static boolean FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
	public static boolean FLAG_CLICKED_OK = true;
	public static boolean FLAG_TIME_OVER = false;

	public static ArrayList<CandyGroup> GroupList = new ArrayList<CandyGroup>();
	// ---- 是否已消除点
	public static boolean FLAG_CANDY_CRUSH_A = false;
	public static boolean FLAG_CANDY_CRUSH_B = false;

	// --- 是否已经访问点
	public static boolean flag_VisitA = false;
	public static boolean flag_VisitB = false;
	public static boolean flag_touch_test = false;

	public static int FLAG_SWAP_RESULT = 0;
	public static boolean FLAG_HAVE_PRAISE = false;
	public static int USER_RATE = 0;

	public static boolean flag_game_2_menu = false;
	public static boolean flag_game_2_retry = false;
	public static boolean flag_game_2_next = false;

	public static boolean flag_flush_frame1 = true;
	public static boolean flag_flush_frame2 = true;
	public static boolean flag_flush_barrier = true;
	public static boolean FLAG_STOP_WARNINGTIME = false;

	/**
	 * Clears the shared candy, cube and group lists in place, so the same list objects now read as
	 * empty to any code holding them, and zeroes Brick.whitenumber, a static of another class.
	 * Fields not assigned here, such as the audio switches, MY_SCALE, GAMECHP, GAMELEVEL, Len,
	 * ShowWhat, ExcludeColor and the USER_FRUIT lists, keep their values.
	 */
	public static void Reset() {
		flag_set_visible_button = false;
		flag_set_visible_button_win = false;
		flag_set_visible_button_fail = false;
		Brick.whitenumber = 0;
		G.MovedStep = 0;
		G.USER_SCORES_PROG = 0;
		G.FLAG_STOP_WARNINGTIME = false;
		name_screen = name_GameScreen;
		flag_game_2_retry = false;
		flag_game_2_next = false;
		G.FLAG_SWAY_HAVE = false;
		flag_flush_barrier = true;
		flag_flush_frame1 = true;
		flag_flush_frame2 = true;
		flag_game_2_menu = false;
		USER_RATE = 0;
		FLAG_HAVE_PRAISE = false;
		FLAG_SWAP_RESULT = 0;

		FLAG_CANDY_CRUSH_A = false;
		FLAG_CANDY_CRUSH_B = false;
		flag_VisitA = false;
		flag_VisitB = false;
		FLAG_SWAP_START = false;
		GroupList.clear();

		FLAG_TIME_OVER = false;
		FLAG_CLICKED_OK = true;
		CrushScore = 0;
		FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;

		FLAG_SWAP_OCCUR = false;
		FLAG_SWAP_REVERSE_OCCUR = false;
		flag_finaltry_crush_once = false;
		flag_movebonus_crush_once = false;
		flag_special_king_crush_once = false;

		FLAG_SPECIAL_AND_KING = false;
		FLAG_NO_MORE_MATCH = false;

		HAVE_FINAL_OR_BONUS = false;
		HAVE_LOCK = false;
		HAVE_STONE = false;
		HAVE_ICE = false;
		userprog = 0.0f;
		FLAG_UPDATE_PROG = false;
		FLAG_FRUIT_FLYING = false;

		FLAG_FRUIT_OCCUR = false;
		FLAG_GUIDE_HAVE = false;
		FLAG_DO_SWAP = false;

		FLAG_FALL_CHECK_AGAIN = false;
		FLAG_HAS_SPECIAL_CRUSHING = false;

		FLAG_SWAP_CRUSH_HAVE = false;
		IS_CRUSHING = false;

		USER_MOVE_TIME_ALL = 0;

		FLAG_IS_MAKING_SPECIAL = false;
		FLAG_CHECK_STAIGHT = true;

		FLAG_FINAL_TRY = false;
		FLAG_MOVE_BONUS = false;

		FRUITS_CHANGE = 0;
		GAME_STATE = STATE_SET;
		FLAG_SWAP_EN = true;
		FLAG_CRUSH_CHECK_EN = 0;
		FLAG_FALL_EN = 0;
		flag_crush_occur = false;
		FLAG_TOUCH_SWAP_EN = true;
		KING_COLOR = -1;
		FLAG_KING_CRUSH_EN = G.KING_NORMAL;
		kingCrushList.clear();
		commonCrushList.clear();
		KING_CRUSH_PROG = false;
		KingCandy = null;
		FLAG_UPDATE_LABEL_USER_SCORE = false;
		FLAG_UPDATE_LABEL_USER_MOVETIME = false;

		USER_BRICK = 0;
		USER_BRICK_TARGET = 0;
		USER_FRUIT0 = 0;
		USER_FRUIT0_TARGET = 0;
		USER_FRUIT1 = 0;
		USER_FRUIT1_TARGET = 0;
		USER_FRUIT2 = 0;
		USER_FRUIT2_TARGET = 0;
		FLAG_MODE_MOVE_TIME = MODE_MOVE;
		FLAG_MODE_BRICK_FRUIT = MODE_BRICK;

		USER_SCORES = 0;
		USER_SCORES_TARGET = 0;
		USER_MOVE_TIME = 0;
		CRUSH_TIMES = 0;
		FLAG_UPDATE_LABEL_BRICK = false;
		FLAG_UPDATE_LABEL_FRUIT = false;
		fruits.clear();
		FLAG_GAME_BEGIN = true;
		flag_game_enable = true;
		topCubeList.clear();
		candyCrushList.clear();
		specialAndKingCandyList.clear();

		CrushScore = 0;
		percentY = 1.0f;
	}

}
