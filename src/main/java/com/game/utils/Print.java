/*
 * Prints debug output for board state: each method walks a list of cubes or candies and prints or
 * logs one line per item, skipping invisible cubes. The no-argument versions read GameScreen's
 * shared lists. ofCubeByRow feeds one board row at a time into ofCube(list).
 */
package com.game.utils;

import com.badlogic.gdx.graphics.Color;
import com.game.log.gLog;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Print {

	/**
	 * Besides printing each visible cube's content name, this draws a "///" label on
	 * GameScreen.gp_ani at every empty cube's position. Calling it therefore changes the screen,
	 * not just the console.
	 */
	public static void ofCube(){
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if(cube.isVisible() == true ){
				if(cube.HAS_WHAT == Cube.HASNOTHING){
					GameLabelNew.make(GameScreen.gp_ani, cube.getPosition(), "Advert_Font_by_example.ttf", "///", 18, Color.BLUE, 1.0f);
				}
				System.out.println(Cube.HAS_WHAT_STRING[cube.HAS_WHAT]);
			}
			
		}
	}
	
	public static void ofCube(ArrayList<Cube> cubeArrayList){
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if(cube.isVisible() == true ){
				String cubeInfo = cube.getRowColString() + "---isEmpty:" + cube.isEmpty + 
						"---hasCandy:"+cube.getCandy();
				String boomInfo = "----isbooming:"+cube.isBooming;
				gLog.error(cubeInfo+boomInfo);
			}	
		}
	}
	
	public static void ofCube1(ArrayList<Cube> cubeArrayList){
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if(cube.isVisible() == true ){
				// HAS_WHAT is used as an index into HAS_WHAT_STRING, so a value outside that array
				// throws here.
				String cubeInfo = cube.getRowColString() + "---HAS_WHAT:" + Cube.HAS_WHAT_STRING[cube.HAS_WHAT];
				gLog.error(cubeInfo);
			}	
		}
	}
	
	public static void ofCubeByRow(){
		// Only rows 0 to 7 are printed, each followed by a separator line.
		for(int i = 0; i<8; i++){
			ArrayList<Cube> cubeList = Cube.getCubeByRow(i);
		    Print.ofCube(cubeList);
		    gLog.error("============================");
		}
	}
	
	public static void ofCandy(){
		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy = candyArrayList.get(i);
			System.out.println(Candy.MOVESTATE_STRING[candy.MOVESTATE]);
		}
	}
	
	public static void ofCandy(ArrayList<Candy> candyArrayList){
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy = candyArrayList.get(i);
			// Each candy must have a cube, since its row and column come from getCube(); i is the
			// candy's position in the given list.
			gLog.error(candy.getCube().getRowColString()+"--"+i);
		}
	}
}
