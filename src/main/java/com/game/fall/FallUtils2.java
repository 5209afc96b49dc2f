/*
 * Runs the falling phase of a grid match game. It decides whether and where candies can slide to
 * lower cells, animates those moves with scene2d actions, and spawns new candies above the board.
 * A straight fall moves toward a smaller col in the same row, and a diagonal fall steps to row±1,
 * col−1. The two cube-to-cube moves free the source cube and mark the target non-empty at once.
 * Their landing action, like that of moveByForTop, sets MOVE_END and calls One_StrFall and
 * One_diagFall again, so a fall can continue step by step until nothing below is reachable. The
 * state shared with the game is GameScreen.candyArrayList, the cube flags (isEmpty, isBooming,
 * HAS_WHAT) and each candy's MOVESTATE, which the has… queries read to decide whether the board is
 * still settling.
 */
package com.game.fall;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.crush.CandyCrush;
import com.game.config.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * All members are static, and the constructor holds no state.
 */
public class FallUtils2 {

	public static float TTT = 0;

	/**
	 * When true, the landing runnables in moveByForTop, moveByForStraight and moveByForDiagonal
	 * skip the landing sound; nothing else in this class reads it.
	 */
	public static boolean flag_test_fall = false;

	public FallUtils2() {
	}

	/**
	 * Lets a candy fall straight down to the lowest reachable cube.
	 * @param candy_i
	 * @return true if the candy started falling
	 */
	public static boolean One_StrFall(Candy candy_i) {
		boolean hasFall = false;
		Cube cube_i = candy_i.getCube();
		// A null result from getDownEndCube means no lower cell in the row is free, so nothing
		// moves and false is returned.
		Cube cubeEnd = getDownEndCube(cube_i);
		{
			if (cubeEnd != null) {
				moveByForStraight(candy_i, cubeEnd);

				hasFall = true;
			}
		}
		return hasFall;
	}



	/**
	 * 斜向下落：先试左下，再试右下
	 * @param candy_i
	 * @return true if the candy started falling
	 */
	public static boolean One_diagFall(Candy candy_i) {
		boolean hasFall = false;
		Cube cube_i = candy_i.getCube();

		int row = cube_i.row;
		int col = cube_i.col;

		//左下
		Cube cube_leftDown = Cube.getCube(row - 1, col - 1);
		// A diagonal target is taken only when isForStraightFall reports false, meaning no candy
		// above it in its own row can drop in and a barrier blocks refill from the top; otherwise
		// the cell is left to the straight fall.
		if (isForStraightFall(cube_leftDown) == false
				&& Cube.isAvailableCube(cube_leftDown)
				&& cube_leftDown.isBooming == false) {
			moveByForDiagonal(candy_i, cube_leftDown);
			hasFall = true;
		} else {
			//右下
			Cube cube_rightDown = Cube.getCube(row + 1, col - 1);
			if (isForStraightFall(cube_rightDown) == false
					&& Cube.isAvailableCube(cube_rightDown)&&
					cube_rightDown.isBooming==false
					) {
				moveByForDiagonal(candy_i, cube_rightDown);
				hasFall = true;
			}
		}
		return hasFall;
	}

	/**
	 * 获取同一row中、col 更小的方向上可填充的cube（直线下落）。
	 * 遇到不可用或正在爆炸的cube时停止。
	 * @param cube
	 * @return
	 */
	public static Cube getDownEndCube(Cube cube) {

		Cube cubeEnd = null;
		int row = cube.row;
		int col = cube.col;

		// The result is the last cube reached, in the order getCubeByRow returns with the true
		// flag, that lies below (smaller col) and is available and not booming. The first
		// unavailable or booming cube below ends the scan, and cubes at col or higher are passed
		// over without stopping it. If that order runs outward from the candy, a candy at col 5
		// with cols 4 and 3 available and col 2 unavailable gets col 3.
		ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row,true);
		for (int i = 0; i < rowcubelist.size(); i++) {
			Cube cube_i = rowcubelist.get(i);
			int row_i = cube_i.row;
			int col_i = cube_i.col;

			if (col_i < col) {

				if (Cube.isAvailableCube(cube_i) == true) {
					if (cube_i.isBooming == false) {
						cubeEnd = cube_i;
					} else {
						break;
					}
				} else {
					break;
				}
			}
		}

		return cubeEnd;
	}

	/**
	 * Like getDownEndCube, but walks the reversed row list and ignores booming cubes.
	 * @param cube
	 * @return
	 */
	public static Cube getDownEndCube2(Cube cube) {

		Cube cubeEnd = null;
		int row = cube.row;
		int col = cube.col;

		ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row);
		// The walk runs in reversed getCubeByRow order, and unlike getDownEndCube a booming cube
		// does not stop it, so hasFallPossible can report a straight fall even while a cell below
		// is booming.
		ListUtils.reverse(rowcubelist);

		for (int i = 0; i < rowcubelist.size(); i++) {
			Cube cube_i = rowcubelist.get(i);
			int row_i = cube_i.row;
			int col_i = cube_i.col;

			if (col_i < col) {

				if (Cube.isAvailableCube(cube_i) == true) {
					cubeEnd = cube_i;
				} else {
					break;
				}
			}
		}

		return cubeEnd;
	}

	/**
	 * Collects the given cube plus the run of available, non-booming cubes below it in its row, in
	 * reversed getCubeByRow order, stopping at the first unavailable or booming one; the list
	 * therefore always holds at least the starting cube.
	 */
	public  static ArrayList<Cube> getDownNothingCubeList(Cube cube) {
		ArrayList<Cube> downCubeList = new ArrayList<Cube>();

		downCubeList.add(cube);

		Cube cubeThis = cube;
		int row = cubeThis.row;
		int col = cubeThis.col;

		// this row cube
		ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row);
		ListUtils.reverse(rowcubelist);
		for (int i = 0; i < rowcubelist.size(); i++) {
			Cube cube_i = rowcubelist.get(i);
			int row_i = cube_i.row;
			int col_i = cube_i.col;

			if (col_i < col) {
				if (Cube.isAvailableCube(cube_i) == true) {
					if (cube_i.isBooming == false) {
						downCubeList.add(cube_i);
					} else {
						break;
					}
				} else {
					break;
				}
			}
		}

		return downCubeList;

	}

	public static Action springAction() {

		// A 0.2 s bounce: 5 units up in 0.1 s and straight back, so the candy ends where it
		// started.
		MoveByAction m1 = Actions.moveBy(0, 5, 0.1f);
		MoveByAction m2 = Actions.moveBy(0, -5, 0.1f);
		SequenceAction seq = Actions.sequence(m1, m2);

		return seq;
	}

	public static Gpoint getFirstPoint(int row) {
		// The x comes from the cube at col 7 of the row; the y is fixed at one cell above 800, the
		// line that the D0 check in hasFallPossible treats as off-board.
		Cube cubei = Cube.getCube(row, 7);
		Gpoint p = cubei.getPosition();
		return Gpoint.make(p.x, 800.0f + G.Len);
	}

	/**
	 * Each value differs from the one before it, so a refill column never starts with two equal
	 * colors in a row. The loop needs colorCount of at least 2. Example: with x=3 and colorCount=5 the result
	 * could be [2,0,2] but never [2,2,0]. An x of zero or less gives an empty list.
	 */
	public static ArrayList<Integer> getRandomList(int x) {

		int colorCount = 5;
		// Certain chapter/level pairs use a smaller palette: chapter 5 level 41 draws from 3
		// colours, the four other listed pairs from 4, and every other level from 5.
		if (G.GAMECHP == 5 && G.GAMELEVEL == 41) {
			colorCount = 3;
		}

		if (G.GAMECHP == 5 && G.GAMELEVEL == 23) {
			colorCount = 4;
		}

		if (G.GAMECHP == 4 && G.GAMELEVEL == 42) {
			colorCount = 4;
		}

		if (G.GAMECHP == 2 && G.GAMELEVEL == 30) {
			colorCount = 4;
		}

		if (G.GAMECHP == 1 && G.GAMELEVEL == 27) {
			colorCount = 4;
		}

		ArrayList<Integer> tmpList = new ArrayList<Integer>();
		if (x > 0) {
			tmpList.add(new Random().nextInt(colorCount));
		}
		for (int i = 1; i < x; i++) {
			int data = new Random().nextInt(colorCount);
			while (data == tmpList.get(tmpList.size()-1)) {
				data = new Random().nextInt(colorCount);
			}
			tmpList.add(data);
		}
		return tmpList;
	}

	/**
	 * Builds x new candies in one column, the first at getFirstPoint(row) and each next one G.Len
	 * higher; with x=3 they sit at y = 800+G.Len, 800+2·G.Len and 800+3·G.Len.
	 */
	public static ArrayList<Candy> addQueue(int x, int row) {
		ArrayList<Candy> tmpArrayList = new ArrayList<Candy>();
		Gpoint startPoint = getFirstPoint(row);
		Gpoint dis = Gpoint.make(0, G.Len);
		ArrayList<Integer> colorList = getRandomList(x);
		int color;

		for (int i = 0; i < x; i++) {
			Gpoint p = Gpoint.add(startPoint,
					Gpoint.make(0, G.Len * i));
			color = colorList.get(i);

			int TYPE = 0;

			// In fruit mode only the lowest new candy (i == 0) may become a fruit, and only when
			// Fruit.enableMakeFruit allows it; all others keep TYPE 0.
			if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {

				// 只有第1个可以产生fruit
				if (i == 0) {
					boolean en = Fruit.enableMakeFruit();
					if (en == true) {
						TYPE = Fruit.getType();
						System.out.println("----------新增水果的type是:"+TYPE);
					} else {
						TYPE = 0;
						System.out.println("---------新增水果的type是: 不能新增");
					}
				}

			}

			Candy candy = Candy.make(GameScreen.gp_candy, p, color,TYPE,
					1.0f);
			tmpArrayList.add(candy);
		}
		// The new candies join GameScreen.candyArrayList at once, so hasMoving, hasFallPossible
		// and the other checks see them; an x of zero adds nothing.
		if(tmpArrayList.size()>0){
			GameScreen.candyArrayList.addAll(tmpArrayList);
		}
		return tmpArrayList;

	}

	/**
	 * Checks run in a fixed order and return at the first hit: moving candies, booming cubes,
	 * special or king booming, then for each candy the two lower diagonals and a straight drop,
	 * then empty top cubes, then candies still above y 800. The has variable is never set on the
	 * way through, so reaching the end always yields false.
	 */
	public static boolean hasFallPossible() {

		boolean has = false;

		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();

		int len = candyArrayList.size();

		// A0 candies still moving
		if (hasMoving() == true) {
			has = true;
			System.out.println("下落使能：A0");
			return true;
		}

		// A1 cubes booming
		if (hasBooming() == true) {
			has = true;
			System.out.println("下落使能：A1");
			return true;
		}

		// A2 special booming
		if (hasSpecialBooming() == true) {
			has = true;
			System.out.println("下落使能：A2");
			return true;
		}

		for (int i = 0; i < len; i++) {

			Candy candy_i = candyArrayList.get(i);
			Cube cube_i = candy_i.getCube();
			int row = cube_i.row;
			int col = cube_i.col;

			// Candies whose own cube has a barrier are skipped, so they never count as able to
			// fall.
			if (Cube.hasBarrier(cube_i) == true) {
				continue;
			}

			// B0 -45
			{
				// B0 and B1 test only visibility, barriers and an absent candy, not
				// isAvailableCube, so they accept any visible, barrier-free, candy-less lower
				// diagonal.
				Cube cubeL = Cube.getCube(row - 1, col - 1);
				if (Cube.isVisible(cubeL) == true
						&& Cube.hasBarrier(cubeL) == false) {
					if (cubeL.getCandy() == null) {
						System.out.println("下落使能：B0");
						return true;
					}
				}
			}

			// B1 45
			{
				Cube cubeR = Cube.getCube(row + 1, col - 1);
				if (Cube.isVisible(cubeR) == true
						&& Cube.hasBarrier(cubeR) == false) {
					if (cubeR.getCandy() == null) {
						System.out.println("下落使能：B1");
						return true;
					}
				}
			}

			// B2 a candy can -y fall
			{

				Cube cubeMEnd = getDownEndCube2(cube_i);
				if (cubeMEnd != null) {
					System.out.println("下落使能：B2");
					return true;
				}

			}

		}

		// C0 an empty top cube
		{
			// An empty top cube means a refill is still pending even when no candy on the board
			// can move.
			ArrayList<Cube> topCubeArrayList = G.topCubeList;
			for (int i = 0; i < topCubeArrayList.size(); i++) {
				Cube cubeTop = topCubeArrayList.get(i);
				if (cubeTop.isEmpty == true) {
					System.out.println("下落使能：C0");
					return true;
				}
			}
		}

		// D0 a candy still above the board
		if (true) {
			for (int i = 0; i < len; i++) {
				Candy candy = candyArrayList.get(i);
				Gpoint p0 = candy.getPosition();
				if (p0.y > 800.0f) {
					System.out.println("下落使能：D0");
					return true;
				}
			}
		}

		return has;

	}

	public static boolean hasBooming() {
		boolean has = false;
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		int len = cubeArrayList.size();
		for (int i = 0; i < len; i++) {
			Cube cube = cubeArrayList.get(i);
			if (cube.isBooming == true) {
				has = true;
				break;
			}
		}
		return has;
	}

	public static boolean hasSpecialBooming() {
		boolean has = false;
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		int len = cubeArrayList.size();
		for (int i = 0; i < len; i++) {
			Cube cube = cubeArrayList.get(i);
			// King booming counts the same as special booming.
			if (cube.isSpecialBooming == true || cube.isKingBooming == true) {
				has = true;
				break;
			}
		}
		return has;
	}

	/**
	 * Scans the list passed in, whereas hasSpMaking below always scans GameScreen.candyArrayList.
	 */
	public static boolean hasSpecialMaking(ArrayList<Candy> candyArrayList){
		boolean has = false;
		for(int i=0;i<candyArrayList.size();i++)
		{
			Candy candy = candyArrayList.get(i);
			if(candy.is_Making_Special == true)
			{
				has = true;
				break;
			}
		}
		return has;
	}

	public static boolean hasEmpty()
	{
		boolean has = false;
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		int len = cubeArrayList.size();
		for (int i = 0; i < len; i++) {
			Cube cube = cubeArrayList.get(i);
			if (cube.isEmpty == true) {
				has = true;
				break;
			}
		}
		return has;
	}


	public static boolean hasFallEmpty() {
		boolean has = false;
		ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
		int len = cubeArrayList.size();
		for (int i = 0; i < len; i++) {
			Cube cube = cubeArrayList.get(i);
			if (cube.isEmpty == true) {
				int row = cube.row;
				int col = cube.col;
				// value 1
				if (FallUtils2.isForStraightFall(cube)) {
					return true;
				}
				// value 2
				{
					Cube cubeL = Cube.getCube(row - 1, col + 1);
					if (Cube.hasCandy(cubeL) == true) {
						return true;
					}
				}
				// value 3
				{
					Cube cubeR = Cube.getCube(row + 1, col + 1);
					if (Cube.hasCandy(cubeR) == true) {
						return true;
					}
				}

			}
		}
		return has;
	}

	public static boolean hasMoving() {
		boolean has = false;

		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		int len = candyArrayList.size();

		for (int i = 0; i < len; i++) {
			Candy candy = candyArrayList.get(i);
			if (candy.MOVESTATE == Candy.MOVE_START) {
				has = true;
				break;
			}

		}

		return has;
	}

	public static boolean hasSpMaking(){
		boolean has = false;

		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		int len = candyArrayList.size();

		for (int i = 0; i < len; i++) {
			Candy candy = candyArrayList.get(i);
			if( candy.is_Making_Special == true){
				has = true;
				break;
			}
		}

		return has;
	}

	/**
	 * Scans up to nine cubes above (col+1 to col+9) in the same row. The first one holding a candy
	 * gives true, the first barrier gives false, and missing cubes are passed over; if neither
	 * turns up the result stays true. For a cube at col 2 with col 3 empty and a barrier at col 4
	 * the answer is false, and with a candy at col 4 instead it is true. A null cube gives false.
	 */
	public static boolean isForStraightFall(Cube cube){

		boolean result = true;
		if(cube!=null)
		{
			int row =cube.row;
			int col =cube.col;
			// value 1
			int range = 10;
			for(int i=1;i<range;i++)
			{
				Cube cube_i = Cube.getCube(row, col+i);
				if(cube_i==null)
				{}
				else // cube exist candy
				{
					if(cube_i.getCandy()!=null)
					{
						return true;
					}
				}
				if(Cube.hasBarrier(cube_i)==true)
				{
					return false;
				}
			}
		}else
		{
			return false;
		}
		return result;
	}

	/**
	 * Every condition is checked without an early return, and any one of them makes the result
	 * false: a fruit in flight, a special candy being made, a booming or special/king booming
	 * cube, or no empty visible cube at all.
	 */
	public static boolean fallEnable(){
		boolean enable = true;

		if(G.FLAG_FRUIT_FLYING == true){
			enable = false;
		}

		if( hasSpMaking() ){
			enable = false;
		}

		if(hasBooming()){
			enable = false;
		}

		if(hasSpecialBooming()){
			enable = false;
		}

		if(hasEmpty()==false){
			enable = false;
		}

		return enable;
	}


	public static boolean hasMoveEndCandy(){
		boolean found = false;
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			Candy candy = GameScreen.candyArrayList.get(i);
			if(candy.MOVESTATE ==Candy.MOVE_END){
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * 下降的高度是不确定的
	 */
	public static void moveByForTop(final Candy candy, Gpoint pMove) {

		{


			// The duration is 0.07 s per cell of vertical travel with a 0.2 s floor: a 3-cell drop
			// (pMove.y = −3·G.Len) takes 0.21 s, and a 2-cell drop's 0.14 s is raised to 0.2 s.
			float t = Math.abs(pMove.y / G.Len);
			float time = 0.07f *  t;
			if(time<0.2f){
				time = 0.2f;
			}

			// This method moves by a relative offset rather than to a cube, and unlike the other
			// two move methods it changes no cube's isEmpty or HAS_WHAT before landing.
			MoveByAction mby = Actions.moveBy(pMove.x, pMove.y, time);

			Action end = Actions.run(new Runnable() {

				@Override
				public void run() {
					// On landing the candy's cube is marked as holding a candy and MOVESTATE
					// becomes MOVE_END, the state hasMoving and hasMoveEndCandy read.
					candy.getCube().HAS_WHAT = Cube.HASCANDY;
					candy.MOVESTATE = Candy.MOVE_END;

					// A fruit that lands on a bottom cube flagged beForFruit flies off instead of
					// settling.
					if (candy.isFruit() && candy.getCube().isBottom()
							&& candy.getCube().beForFruit) {
						candy.fly();
					} else {

						Gpoint p_this = candy.getPosition();
						Gpoint p_up = Gpoint.add(p_this,
								Gpoint.make(0, G.Len / G.MY_SCALE));
						Gpoint p_down = Gpoint.add(p_this,
								Gpoint.make(0, -G.Len / G.MY_SCALE));

						Candy candyUp = Candy.getCandy(p_up);
						Candy candyDown = Candy.getCandy(p_down);

						// The cells one step above and below are found by position. If both hold a
						// candy of this colour, or CandyCrush.getCrushCandy returns false, the
						// candy tries to fall again, first straight and then diagonally; only if
						// neither move starts does it bounce and play the landing sound.
						if (((candyUp != null && candyUp.color == candy.color) &&

								(candyDown != null && candyDown.color == candy.color))
								|| CandyCrush.getCrushCandy(candy) == false) {

							if (FallUtils2.One_StrFall(candy) == false
									&& FallUtils2.One_diagFall(candy) == false) {
								candy.addAction(FallUtils2.springAction());
								if(flag_test_fall==false)
								{
									GameMusic.playCandyLand();
								}
							}

						}
					}
				}

			});

			SequenceAction seq = Actions.sequence(mby, end);
			candy.addAction(seq);
			candy.toFront();

			// MOVE_START stays set until the end runnable replaces it, so hasMoving keeps
			// hasFallPossible returning true for the whole animation.
			candy.MOVESTATE = Candy.MOVE_START;
		}
	}

	public static Action moveByForStraight(Candy candy, Cube cubeEnd) {

		Cube cubeThis = candy.getCube();
		final int row = cubeThis.row;
		final int col = cubeThis.col;

		int row1 = cubeEnd.row;
		int col1 = cubeEnd.col;

		GSize size = GSize.make(G.Len, G.Len / G.MY_SCALE);
		float x = size.x;
		float y = size.y;

		final Gpoint pStart = candy.getCube().getPosition();
		final Gpoint pEnd = cubeEnd.getPosition();

		final Gpoint pMove = Gpoint.sub(pEnd, pStart);


		float t = Math.abs(pMove.y / G.Len);
		// This gives 0.105 s per cell with a 0.2 s floor: 3 cells take 0.315 s, and a single
		// cell's 0.105 s is raised to 0.2 s.
		float time = 0.15f *  t *0.7f;
		if(time<0.2f){
			time = 0.2f;
		}

		// Half the candy size is subtracted because MoveToAction places the actor's bottom-left
		// corner by default, which centres the candy on the cube position.
		MoveToAction m = Actions
				.moveTo(pEnd.x - Candy.CANDY_SIZE.x / 2,
						pEnd.y - Candy.CANDY_SIZE.y / 2, time);

		Action end = Actions.run(new Runnable() {

			@Override
			public void run() {
				candy.getCube().HAS_WHAT = Cube.HASCANDY;
				candy.MOVESTATE = Candy.MOVE_END;
				Cube cube = candy.getCube();
				int indx = GameScreen.cubeArrayList.indexOf(cube);

				if (candy.isFruit() && candy.getCube().isBottom()
						&& candy.getCube().beForFruit) {
					candy.fly();
				} else {

					Gpoint p_this = candy.getPosition();
					Gpoint p_up = Gpoint.add(p_this,
							Gpoint.make(0, G.Len / G.MY_SCALE));
					Gpoint p_down = Gpoint.add(p_this,
							Gpoint.make(0, -G.Len / G.MY_SCALE));

					Candy candyUp = Candy.getCandy(p_up);
					Candy candyDown = Candy.getCandy(p_down);

					if (((candyUp != null && candyUp.color == candy.color) &&

							(candyDown != null && candyDown.color == candy.color))
							|| CandyCrush.getCrushCandy(candy) == false) {

						if (FallUtils2.One_StrFall(candy) == false
								&& FallUtils2.One_diagFall(candy) == false) {
							candy.addAction(FallUtils2.springAction());
							if(flag_test_fall==false)
							{
								GameMusic.playCandyLand();
							}
						}

					}
				}
			}
		});

		SequenceAction seq = Actions.sequence(m, end);
		candy.addAction(seq);
		candy.toFront();

		candy.MOVESTATE = Candy.MOVE_START;

		// The bookkeeping happens now rather than on landing, so isEmpty reads made during the
		// animation see the source as free and the target as taken; HAS_WHAT on the target is set
		// only when the end runnable runs.
		cubeThis.HAS_WHAT = Cube.HASNOTHING;
		cubeThis.isEmpty = true;

		cubeEnd.isEmpty = false;

		return seq;

	}



	public static Action moveByForDiagonal(Candy candy, final Cube cubeEnd) {

		final Cube cubeThis = candy.getCube();

		final Gpoint p_move = Gpoint.sub(cubeEnd.getPosition(),
				candy.getPosition());

		int row = cubeThis.row;
		int col = cubeThis.col;

		final Gpoint pEnd = cubeEnd.getPosition();
		float dis = Gpoint.distance(p_move);

		float t = Math.abs(dis / G.Len);
		// This gives 0.08 s per cell of straight-line distance with a 0.2 s floor; one diagonal
		// step of about 1.414 cells gives about 0.113 s, which is raised to 0.2 s.
		float time = 0.1f *  t *0.8f;
		if(time<0.2f){
			time = 0.2f;
		}

		gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%time is :"+time);
		MoveToAction m = Actions.moveTo(pEnd.x - Candy.CANDY_SIZE.x / 2,
				pEnd.y - Candy.CANDY_SIZE.y / 2, time);

		Action end = Actions.run(new Runnable() {

			@Override
			public void run() {
				// The target is updated through cubeEnd directly, and unlike the other two
				// landings no spring bounce comes before the landing sound.
				cubeEnd.HAS_WHAT = Cube.HASCANDY;
				candy.MOVESTATE = Candy.MOVE_END;

				if (candy.isFruit() && candy.getCube().isBottom()
						&& candy.getCube().beForFruit) {
					candy.fly();
				} else {

					Gpoint p_this = candy.getPosition();
					Gpoint p_up = Gpoint.add(p_this,
							Gpoint.make(0, G.Len / G.MY_SCALE));
					Gpoint p_down = Gpoint.add(p_this,
							Gpoint.make(0, -G.Len / G.MY_SCALE));

					Candy candyUp = Candy.getCandy(p_up);
					Candy candyDown = Candy.getCandy(p_down);

					if (((candyUp != null && candyUp.color == candy.color) &&

							(candyDown != null && candyDown.color == candy.color))
							|| CandyCrush.getCrushCandy(candy) == false) {

						if (FallUtils2.One_StrFall(candy) == false
								&& FallUtils2.One_diagFall(candy) == false) {
							if(flag_test_fall==false)
							{
								GameMusic.playCandyLand();
							}
						}

					}

				}

			}

		});

		SequenceAction seq = Actions.sequence(m, end);
		candy.addAction(seq);
		candy.toFront();

		candy.MOVESTATE = Candy.MOVE_START;

		cubeThis.HAS_WHAT = Cube.HASNOTHING;
		cubeThis.isEmpty = true;

		cubeEnd.isEmpty = false;
		return seq;

	}

}
