/*
 * Detects whether the candy board still has a swap that makes a line of three, pulses the candies
 * of a found move, and shows a sliding banner. check and checkForDone scan the cubes from
 * getHasCandyList or getHasCandyList2 for a same-coloured pair, either adjacent or one cell apart.
 * They then ask has1_SameNeighbour or has2_SameNeighbour whether a third candy of that colour can
 * be swapped into line, and those helpers store that candy in candySame. doAction later reads
 * candySame to pulse it along with two given candies, recording the pulse actions in actions.
 * checkForSpecial looks instead for two orthogonally adjacent candies that are special but not
 * king. makeNoMoreMatch, move and moveBack chain scene2d actions so the banner slides in, holds,
 * slides out and removes itself.
 */
package com.game.match;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.barrier.Lock;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class NoMoreMatch {

	/**
	 * Pair orientation for has1_SameNeighbour and has2_SameNeighbour: the pair lies along the row
	 * index, e.g. (row, col) and (row + 1, col).
	 */
	public static final int TYPE_HENG = 0;
	/**
	 * Pair orientation where the pair lies along the col index, e.g. (row, col) and (row, col -
	 * 1).
	 */
	public static final int TYPE_SHU = 1;
	/**
	 * Completing candy found by the latest successful has1_SameNeighbour or has2_SameNeighbour
	 * call; doAction pulses it when it is not null.
	 */
	static Candy	candySame=null;
	
	
	/**
	 * The three forever-pulse actions created by the latest doAction call, in the order candy1,
	 * candy2, candySame.
	 */
	public static ArrayList<RepeatAction> actions=new ArrayList<RepeatAction>();
	
	public static void makeNoMoreMatch() {
		// The group starts at x = -480, one group width left of 0, so the net +480 slide in move
		// brings it to x = 0.
		final Group gp = GameGroup.make(GameScreen.gp_ani, -480, 0, 480, 800);
		GSize size = GSize.make(369, 63);
		// (240, 400) is half of the 480 by 800 group size.
		Gpoint pt = Gpoint.make(240, 400);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.nomorematch, size, pt);
		
		move(gp);
	}

	public static void move(final Group gp) {
		// Slides in 480 over 0.2 s, then overshoots back 20 and returns 20 in 0.1 s each. The net
		// motion is +480, and moveBack is queued after 0.4 s.
		MoveByAction act0 = Actions.moveBy(480, 0, 0.2f);
		MoveByAction act1 = Actions.moveBy(-20, 0, 0.1f);
		MoveByAction act2 = Actions.moveBy(20, 0, 0.1f);
		Action act4 = Actions.run(new Runnable() {
			@Override
			public void run() {
			  NoMoreMatch.moveBack(gp);	
			}
		});
		SequenceAction sa = Actions.sequence(act0, act1, act2,act4);
		gp.addAction(sa);

		// Runs as soon as the sequence is queued, not when it finishes, so swapping is already
		// disabled while the banner animates; this class only ever sets the flag to false.
		G.FLAG_TOUCH_SWAP_EN=false;
	}
	
	public static void moveBack(final Group gp) {
		// Holds the banner for 1 s, slides it 480 back to its starting x in 0.1 s, then removes
		// the group from its parent.
		DelayAction act0 = Actions.delay(1.0f);
		MoveByAction act1 = Actions.moveBy(-480, 0, 0.1f);
		Action act2 = Actions.run(new Runnable() {
			@Override
			public void run() {
				gp.remove();
			}
		});
		SequenceAction sa = Actions.sequence(act0,act1,act2);
		gp.addAction(sa);
	}
	
	
	
	/**
	 * Returns null for any other HAS_WHAT state and when Lock.getLock finds no lock at the cube's
	 * position; checkForDone treats null as "skip this cube".
	 */
	public static Candy getCandyOrLockedCandy(Cube cube){
		Candy c0=null;
		// 1: plain candy, 4: candy under a lock
		if(cube.HAS_WHAT==Cube.HASCANDY){
			c0 = cube.getCandy();
		}
		if(cube.HAS_WHAT==Cube.HASLOCK){
			Lock lock1=Lock.getLock(cube.getPosition());
			if(lock1!=null){
				c0=lock1.getLockedCandy();
			}
			
		}
		return c0;
	}
	
	/**
	 * Returns true when some special-but-not-king candy has an orthogonal neighbour that is also
	 * special but not king; colours are not compared.
	 */
	public static boolean checkForSpecial(){
		boolean b=false;
		ArrayList<Cube> hasCandyCubeList = getHasCandyList();
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			int row = cube.row;
			int col = cube.col;
			Candy c0=cube.getCandy();
			if(c0!=null){
				// Only a cube whose candy is special but not king starts a neighbour search; every
				// other cube is skipped.
				if(false==c0.isSpecialButKing()){
					continue;
				}	
			}else{
				continue;
			}
			
			
			// A neighbour that is not itself in hasCandyCubeList fails the contains test below and
			// is ignored.
			Cube cube_1 = Cube.getCube(row, col + 1);
			Cube cube_2 = Cube.getCube(row, col - 1);
			Cube cube_3 = Cube.getCube(row - 1, col);
			Cube cube_4 = Cube.getCube(row + 1, col);
			ArrayList<Cube> tmpList=new ArrayList<Cube>();
			tmpList.add(cube_1);
			tmpList.add(cube_2);
			tmpList.add(cube_3);
			tmpList.add(cube_4);
			
			for(int j=0;j<tmpList.size();j++){
				Cube  ce_J = tmpList.get(j);
				if (hasCandyCubeList.contains(ce_J)) {
					Candy c_J=ce_J.getCandy();
					if(c_J!=null){
						if(c_J.isSpecialButKing()){
							b=true;
							// break leaves only the neighbour loop, so the outer scan goes on, but
							// b stays true and the result is the same.
							break;
						}
					}
				}
				
			}
			
		}
		
		return b;
	}
	
	/**
	 * Runs four passes and returns true at the first hit: adjacent pairs along col, adjacent pairs
	 * along row, gap pairs along row, then gap pairs along col.
	 */
	public static boolean check() {
		boolean b = false;
		ArrayList<Cube> hasCandyCubeList = getHasCandyList();
		int row = 0;
		int col = 0;
		int row_going = 0;
		int col_going = 0;
		int COLOR=0;
		// 1-优先检查自身邻居----------------------------------------------
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = cube.getCandy();
			// No null check here; getHasCandyList returns only cubes that pass Cube.hasCandy.
			COLOR = candy.color;

			row_going = row;
			col_going = col - 1;// 下
			Cube cube_down = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_down)) {
				Candy candy_down = cube_down.getCandy();
				int color_down = candy_down.color;
				boolean has_same_around = false;
				if (color_down == COLOR) {
					// Example: red at (3,5) and (3,4) makes has1_SameNeighbour(TYPE_SHU) look for
					// a red candy that can be swapped into (3,6) or (3,3).
					has_same_around = has1_SameNeighbour(TYPE_SHU, cube,
							COLOR);

				}

				if (has_same_around) {
					b = true;
					return b;
				}
			}

		}

		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = cube.getCandy();
			COLOR = candy.color;

			row_going = row + 1;// 右
			col_going = col;  
			Cube cube_right = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_right)) {
				Candy candy_right = cube_right.getCandy();
				int color_right = candy_right.color;
				boolean has_same_around = false;
				if (color_right == COLOR) {
					// Example: red at (2,4) and (3,4) makes has1_SameNeighbour(TYPE_HENG) look for
					// red that can reach (1,4) or (4,4).
					has_same_around = has1_SameNeighbour(TYPE_HENG, cube,
							COLOR);

				}

				if (has_same_around) {
					b = true;
					return b;
				}
			}

		}

		// 2-检查隔一位置邻居----------------------------------------------
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = cube.getCandy();
			COLOR = candy.color;

			// Gap pair: red at (2,4) and (4,4) leaves (3,4) to fill, which
			// has2_SameNeighbour(TYPE_HENG) tests.
			row_going = row + 2;// 右
			col_going = col;  
			Cube cube_rr = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_rr)) {
				Candy candy_rr = cube_rr.getCandy();
				int color_rr = candy_rr.color;
				boolean has_same_2_around = false;
				if (color_rr == COLOR) {
					has_same_2_around = has2_SameNeighbour(TYPE_HENG, cube,
							COLOR);

				}
				if (has_same_2_around) {
					b = true;
					return b;
				}
			}

		}
		
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = cube.getCandy();
			COLOR = candy.color;

			row_going = row;// 下下
			// Gap pair along col: red at (3,5) and (3,3) leaves (3,4) to fill, tested by
			// has2_SameNeighbour(TYPE_SHU).
			col_going = col - 2;
			Cube cube_dd = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_dd)) {
				Candy candy_dd = cube_dd.getCandy();
				int color_dd = candy_dd.color;
				boolean has_same_2_around = false;
				if (color_dd == COLOR) {
					has_same_2_around = has2_SameNeighbour(TYPE_SHU, cube,
							COLOR);

				}
				if (has_same_2_around) {
					b = true;
					return b;
				}
			}

		}
		
		// Reached only when no pass matched, meaning none of these swap patterns exists on the
		// board.
		return b;
	}
	
	/**
	 * Uses the same four passes as check, but over getHasCandyList2 and through
	 * getCandyOrLockedCandy, so a candy under a lock can be either end of the pair. The helpers
	 * still test the completing candy and its landing cell with Cube.hasCandy and getCandy only.
	 */
	public static boolean checkForDone() {
		boolean b = false;
		ArrayList<Cube> hasCandyCubeList = getHasCandyList2();
		int row = 0;
		int col = 0;
		int row_going = 0;
		int col_going = 0;
		int COLOR=0;
		// 1-优先检查自身邻居----------------------------------------------
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = getCandyOrLockedCandy(cube);
			if(candy!=null){
				
			}else{
				continue;//此条件，candy 起始为NULL
			}
			COLOR = candy.color;

			row_going = row;
			col_going = col - 1;// 下
			Cube cube_down = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_down)) {
				Candy candy_down = getCandyOrLockedCandy(cube_down);
				if(candy_down!=null){
				
				}else{
					// A null neighbour candy ends the check for this cube only; the scan moves on
					// to the next cube instead of failing.
					continue;
				}
				
				int color_down = candy_down.color;
				boolean has_same_around = false;
				if (color_down == COLOR) {
					has_same_around = has1_SameNeighbour(TYPE_SHU, cube,
							COLOR);

				}

				if (has_same_around) {
					b = true;
					return b;
				}
			}

		}

		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = getCandyOrLockedCandy(cube);
			if (candy != null) {
				
			} else {
				continue;
			}
			COLOR = candy.color;

			row_going = row + 1;// 右
			col_going = col;  
			Cube cube_right = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_right)) {
				Candy candy_right = getCandyOrLockedCandy(cube_right);
				if (candy_right != null) {

				} else {
					continue;
				}
				int color_right = candy_right.color;
				boolean has_same_around = false;
				if (color_right == COLOR) {
					has_same_around = has1_SameNeighbour(TYPE_HENG, cube,
							COLOR);

				}

				if (has_same_around) {
					b = true;
					return b;
				}
			}

		}

		// 2-检查隔一位置邻居----------------------------------------------
		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = getCandyOrLockedCandy(cube);
			if (candy != null) {
				
			} else {
				continue;
			}
			COLOR = candy.color;

			row_going = row + 2;// 右
			col_going = col;  
			Cube cube_rr = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_rr)) {
				Candy candy_rr = getCandyOrLockedCandy(cube_rr);
				if (candy_rr != null) {

				} else {
					continue;
				}
				int color_rr = candy_rr.color;
				boolean has_same_2_around = false;
				if (color_rr == COLOR) {
					has_same_2_around = has2_SameNeighbour(TYPE_HENG, cube,
							COLOR);

				}
				if (has_same_2_around) {
					b = true;
					return b;
				}
			}

		}

		for (int i=0;i<hasCandyCubeList.size();i++) {
			Cube cube = hasCandyCubeList.get(i);
			row = cube.row;
			col = cube.col;
			Candy candy = getCandyOrLockedCandy(cube);
			if (candy != null) {
				
			} else {
				continue;
			}
			COLOR = candy.color;

			row_going = row;// 下下
			col_going = col - 2;
			Cube cube_dd = Cube.getCube(row_going, col_going);
			if (hasCandyCubeList.contains(cube_dd)) {
				Candy candy_dd = getCandyOrLockedCandy(cube_dd);
				if (candy_dd != null) {

				} else {
					continue;
				}
				int color_dd = candy_dd.color;
				boolean has_same_2_around = false;
				if (color_dd == COLOR) {
					has_same_2_around = has2_SameNeighbour(TYPE_SHU, cube,
							COLOR);

				}
				if (has_same_2_around) {
					b = true;
					return b;
				}
			}

		}



		return b;
	}

	
	
	
	

	/**
	 * Collects candidate cubes from which a candy could be swapped next to the pair to make three,
	 * then reports whether any of them has COLOR.
	 */
	public static boolean has1_SameNeighbour(int TYPE, Cube cube, int COLOR) {
		boolean b = false;
		ArrayList<Cube> tmp = new ArrayList<Cube>();
		tmp.clear();
		int row = cube.row;
		int col = cube.col;
		
		if (TYPE==TYPE_SHU) {
			// The pair covers col - 1 and col, so a third candy can land on (row, col + 1) or
			// (row, col - 2). Candidates beside those cells, or one step further along at col + 2
			// or col - 3, count only when the landing cell holds a candy to swap with.
			Cube cube0 = Cube.getCube(row+1, col+1);
			if(Cube.hasCandy(cube0)){
				Cube cube5 = Cube.getCube(row, col+1);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube0);
				}
			}
			Cube cube1 = Cube.getCube(row-1, col+1);
			if(Cube.hasCandy(cube1)){
				Cube cube5 = Cube.getCube(row, col+1);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube1);
				}
			}
			Cube cube2 = Cube.getCube(row-1, col-2);
			if(Cube.hasCandy(cube2)){
				Cube cube5 = Cube.getCube(row, col-2);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube2);
				}
			}
			Cube cube3 = Cube.getCube(row+1, col-2);
			if(Cube.hasCandy(cube3)){
				Cube cube5 = Cube.getCube(row, col-2);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube3);
				}
			}
			Cube cube4 = Cube.getCube(row, col+2);
			if(Cube.hasCandy(cube4)){
				Cube cube5 = Cube.getCube(row, col+1);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube4);
				}
			}
			
			Cube cube6= Cube.getCube(row, col-3);
			if(Cube.hasCandy(cube6)){
				Cube cube5 = Cube.getCube(row, col-2);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube6);
				}
			}
			
			
		} else {
			// The pair covers row and row + 1, so the landing cells are (row - 1, col) and (row +
			// 2, col). Candidates sit beside them or at row - 2 and row + 3.
			Cube cube0 = Cube.getCube(row-1, col+1);
			if(Cube.hasCandy(cube0)){
				Cube cube5 = Cube.getCube(row-1, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube0);
				}
			}
			Cube cube1 = Cube.getCube(row-1, col-1);
			if(Cube.hasCandy(cube1)){
				Cube cube5 = Cube.getCube(row-1, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube1);
				}
			}
			Cube cube2 = Cube.getCube(row+2, col+1);
			if(Cube.hasCandy(cube2)){
				Cube cube5 = Cube.getCube(row+2, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube2);
				}
			}
			Cube cube3 = Cube.getCube(row+2, col-1);
			if(Cube.hasCandy(cube3)){
				Cube cube5 = Cube.getCube(row+2, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube3);
				}
			}
			Cube cube4 = Cube.getCube(row-2, col);
			if(Cube.hasCandy(cube4)){
				Cube cube5 = Cube.getCube(row-1, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube4);
				}
			}
			
			Cube cube6= Cube.getCube(row+3,col);
			if(Cube.hasCandy(cube6)){
				Cube cube5 = Cube.getCube(row+2, col);
				if(Cube.hasCandy(cube5)){
					tmp.add(cube6);
				}
			}
		}
		
		// There is no break, so candySame ends as the last matching candidate in the order the
		// candidates were added.
		for(int i=0;i<tmp.size();i++){
			Cube cube9 = tmp.get(i);
			Candy candy9=cube9.getCandy();
			if(candy9.color==COLOR){
				b=true;
				System.out.println("same 来自于横线竖线");
				candySame=candy9;
			}
		}
		
		return b;
	}
	
	
	/**
	 * For a gap pair, the only landing cell is the gap between the two candies. Candidates are the
	 * two cubes beside the gap, and they count only while the gap holds a candy.
	 */
	public static boolean has2_SameNeighbour(int TYPE, Cube cube, int COLOR) {
		boolean b=false;
		ArrayList<Cube> tmp = new ArrayList<>();
		int row = cube.row;
		int col = cube.col;
		if (TYPE == TYPE_SHU) {// 竖向
			// Pair at (row, col) and (row, col - 2): gap (row, col - 1), candidates (row ± 1, col
			// - 1).
			Cube cube0 = Cube.getCube(row + 1, col - 1);
			if (Cube.hasCandy(cube0)) {
				Cube cube4 = Cube.getCube(row, col - 1);
				if (Cube.hasCandy(cube4)) {
					tmp.add(cube0);
				}
			}
			
			Cube cube1 = Cube.getCube(row - 1, col - 1);
			if (Cube.hasCandy(cube1)) {
				Cube cube4 = Cube.getCube(row, col - 1);
				if (Cube.hasCandy(cube4)) {
					tmp.add(cube1);
				}
			}
		} else {// 横向
			// Pair at (row, col) and (row + 2, col): gap (row + 1, col), candidates (row + 1, col
			// ± 1).
			Cube cube0 = Cube.getCube(row + 1, col + 1);
			if (Cube.hasCandy(cube0)) {
				Cube cube4 = Cube.getCube(row + 1, col);
				if (Cube.hasCandy(cube4)) {
					tmp.add(cube0);
				}
			}
			Cube cube1 = Cube.getCube(row + 1, col - 1);
			if (Cube.hasCandy(cube1)) {
				Cube cube4 = Cube.getCube(row + 1, col);
				if (Cube.hasCandy(cube4)) {
					tmp.add(cube1);
				}
			}
		}
		
		for(int i=0;i<tmp.size();i++){
			Cube cube9 = tmp.get(i);
			Candy candy9=cube9.getCandy();
			if(candy9.color==COLOR){
				b=true;
				candySame=candy9;
				System.out.println("same 来自于间隔");
			}
		}
		
		return b;
	}

	
	
	/**
	 * Builds a new list of the board cubes that pass Cube.hasCandy, keeping the order of
	 * GameScreen.cubeArrayList; locked candies are excluded.
	 */
	public static ArrayList<Cube> getHasCandyList(){
		ArrayList<Cube> tmp=new ArrayList<Cube>();
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		for(int i=0;i<cubeArrayList.size();i++){
			Cube cube = cubeArrayList.get(i);
			if(Cube.hasCandy(cube)){
				tmp.add(cube);
			}
		}
		return tmp;
	}
	
	/**
	 * Unlike getHasCandyList, this also keeps cubes that hold only a locked candy.
	 */
	public static ArrayList<Cube> getHasCandyList2(){
		ArrayList<Cube> tmp=new ArrayList<Cube>();
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		for(int i=0;i<cubeArrayList.size();i++){
			Cube cube = cubeArrayList.get(i);
			if(Cube.hasCandy(cube)||Cube.hasLockedCandy(cube)){
				tmp.add(cube);
			}
		}
		return tmp;
	}
	
	
	
	/**
	 * Returns a new endless pulse: up to 1.1x over 0.5 s and back over 0.5 s, a 1 s cycle.
	 */
	public static Action scaleAction(){
		
		ScaleToAction act0 = Actions.scaleTo(1.1f, 1.1f, 0.5f);
		ScaleToAction act1 = Actions.scaleTo(1f, 1f, 0.5f);
		SequenceAction sa = Actions.sequence(act0, act1);
		RepeatAction rr = Actions.forever(sa);
		return rr;
	}
	
	public static void doAction(Candy candy1,Candy candy2){
		float t=0.6f;
		float s=1.3f;
		// Only the list is cleared; pulses added by earlier calls stay on their candies.
		actions.clear();
		
		{ScaleToAction act0 = Actions.scaleTo(s, s, t);
		// Each actor gets its own RepeatAction because a scene2d Action is bound to one actor.
		// Each pulse goes up to 1.3x over 0.6 s and back over 0.6 s, a 1.2 s cycle.
		ScaleToAction act1 = Actions.scaleTo(1f, 1f, t);
		SequenceAction sa = Actions.sequence(act0, act1);
		RepeatAction rr = Actions.forever(sa);
		candy1.addAction(rr);
		actions.add(rr);}
		
		{ScaleToAction act0 = Actions.scaleTo(s, s, t);
		ScaleToAction act1 = Actions.scaleTo(1f, 1f, t);
		SequenceAction sa = Actions.sequence(act0, act1);
		RepeatAction rr = Actions.forever(sa);
		candy2.addAction(rr);
		actions.add(rr);}
		
		{ScaleToAction act0 = Actions.scaleTo(s, s, t);
		ScaleToAction act1 = Actions.scaleTo(1f, 1f, t);
		SequenceAction sa = Actions.sequence(act0, act1);
		RepeatAction rr = Actions.forever(sa);
		if(candySame!=null){
			candySame.addAction(rr);
		}
		
		// The third action is recorded even when candySame is null and it was attached to nothing,
		// so actions holds three entries after every call.
		actions.add(rr);}
		
		
	}
	
	
}
