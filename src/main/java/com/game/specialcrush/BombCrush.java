/*
 * Runs a bomb blast for one candy as a stage actor. On creation it collects the visible cubes in a
 * diamond around the candy's cell, and on its first frame it crushes them all. After a 20-frame
 * pause it removes itself and the candy, clears the cell's isSpecialBooming flag and sets
 * G.FLAG_FALL_CHECK_AGAIN so the fall check runs again.
 */
package com.game.specialcrush;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.config.G;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class BombCrush extends Actor {
	boolean flag_start=false;
	Candy thisCandy=null;
	Cube thiscube=null;
	/**
	 * Each bomb drains its own list, so a bomb set off meanwhile leaves it whole.
	 */
	public ArrayList<Cube> bombArrayList=new ArrayList<Cube>();
	/**
	 * Counts act calls; if the list starts empty it is never reset, so the actor ends on its 20th
	 * act call.
	 */
	int idleFrames=0;
	public static void make(Candy thiscandy){
		new BombCrush(GameScreen.gp_candy,thiscandy);
	}
	public BombCrush(Group gp,Candy thiscandy) {
		gp.addActor(this);
		thisCandy=thiscandy;
		thiscube=thiscandy.getCube();
		flag_start=true;
		bombArrayList=getBomblist(thiscandy);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		idleFrames++;
		if(flag_start){
			// The whole list is drained within a single frame, not one cube per frame.
			while(bombArrayList.size()>0){
				Cube cube=bombArrayList.get(0);
				cube.setCrush();
				bombArrayList.remove(cube);
				idleFrames=0;
			} //while END
			
			// finish 20 frames after the last cube was crushed
			if(idleFrames==20&&bombArrayList.size()==0){
				flag_start=false;
				this.remove();
				thisCandy.remove();
				thiscube.isSpecialBooming=false;
				G.FLAG_FALL_CHECK_AGAIN=true;
			}
		}
	}
	
	/**
	 * The offsets cover every cell at Manhattan distance 1 or 2 from the candy (12 cells). A
	 * specialBomb adds every cell at distance 3 or 4 (28 more), 40 in all; from (4,4), for
	 * example, the reach runs out to (0,4) and (4,8).
	 */
	public static ArrayList<Cube> getBomblist(Candy thiscandy){
		ArrayList<Cube> targetArrayList=new ArrayList<Cube>();
		
		Cube cube= thiscandy.getCube();
		int row=cube.row;
		int col=cube.col;
		
		ArrayList<Cube> cubeArrayList=new ArrayList<Cube>();
		cubeArrayList.add(Cube.getCube(row, col+1));
		cubeArrayList.add(Cube.getCube(row, col+1+1));
		cubeArrayList.add(Cube.getCube(row+1, col+1));
		cubeArrayList.add(Cube.getCube(row-1, col+1));
		cubeArrayList.add(Cube.getCube(row+1, col));
		cubeArrayList.add(Cube.getCube(row+1+1, col));
		cubeArrayList.add(Cube.getCube(row-1, col));
		cubeArrayList.add(Cube.getCube(row-1-1, col));
		cubeArrayList.add(Cube.getCube(row, col-1));
		cubeArrayList.add(Cube.getCube(row, col-1-1));
		cubeArrayList.add(Cube.getCube(row+1, col-1));
		cubeArrayList.add(Cube.getCube(row-1, col-1));
		if(thiscandy.specialBomb){
			cubeArrayList.add(Cube.getCube(row, col+2+1));
			cubeArrayList.add(Cube.getCube(row, col+2+1+1));
			cubeArrayList.add(Cube.getCube(row-1, col+2+1));
			cubeArrayList.add(Cube.getCube(row+1, col+2+1));
			cubeArrayList.add(Cube.getCube(row-1, col+2));
			cubeArrayList.add(Cube.getCube(row-2, col+2));
			cubeArrayList.add(Cube.getCube(row+1, col+2));
			cubeArrayList.add(Cube.getCube(row+2, col+2));
			cubeArrayList.add(Cube.getCube(row-2, col+1));
			cubeArrayList.add(Cube.getCube(row-3, col+1));
			cubeArrayList.add(Cube.getCube(row+2, col+1));
			cubeArrayList.add(Cube.getCube(row+3, col+1));
			cubeArrayList.add(Cube.getCube(row-3, col));
			cubeArrayList.add(Cube.getCube(row-4, col));
			cubeArrayList.add(Cube.getCube(row+3, col));
			cubeArrayList.add(Cube.getCube(row+4, col));
			
			cubeArrayList.add(Cube.getCube(row, col-2-1));
			cubeArrayList.add(Cube.getCube(row, col-2-1-1));
			cubeArrayList.add(Cube.getCube(row-1, col-2-1));
			cubeArrayList.add(Cube.getCube(row+1, col-2-1));
			cubeArrayList.add(Cube.getCube(row-1, col-2));
			cubeArrayList.add(Cube.getCube(row-2, col-2));
			cubeArrayList.add(Cube.getCube(row+1, col-2));
			cubeArrayList.add(Cube.getCube(row+2, col-2));
			cubeArrayList.add(Cube.getCube(row-2, col-1));
			cubeArrayList.add(Cube.getCube(row-3, col-1));
			cubeArrayList.add(Cube.getCube(row+2, col-1));
			cubeArrayList.add(Cube.getCube(row+3, col-1));
		}
		
		// Null results and invisible cubes are dropped, so the returned list can be shorter than
		// the number of offsets tried.
		for(int i=0;i<cubeArrayList.size();i++){
			Cube cube_i=cubeArrayList.get(i);
			if(cube_i!=null)if(cube_i.isVisible()){
				targetArrayList.add(cube_i);
			}
		}
		return targetArrayList;
	}
}
