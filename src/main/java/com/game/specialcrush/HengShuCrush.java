/*
 * Runs a line blast outward from a candy as a stage actor. The constructor fills two lists of
 * visible cubes that run away from the candy's cell in opposite directions, and every third frame
 * act crushes the head of each list. When both lists are empty it waits for the next multiple of
 * 20 frames. It then removes itself and the candy, clears isSpecialBooming on the cell and sets
 * G.FLAG_FALL_CHECK_AGAIN.
 */
package com.game.specialcrush;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.config.G;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class HengShuCrush extends Actor {
	boolean flag_start=false;
	Candy thisCandy=null;
	Cube thiscube=null;
	public ArrayList<Cube> list1=new ArrayList<Cube>();
	public ArrayList<Cube> list2=new ArrayList<Cube>();
	int frames=0;
	public static void make(Candy thiscandy){
		new HengShuCrush(GameScreen.gp_candy,thiscandy);
	}
	public HengShuCrush(Group gp,Candy thiscandy) {
		gp.addActor(this);
		thisCandy=thiscandy;
		thiscube=thiscandy.getCube();
		// type 1 crushes along the rows, type 2 along the columns
		if(thiscandy.type==Candy.TYPE_HENG){
			list1=getLeftList(thiscandy);
			list2=getRightList(thiscandy);
		}else if(thiscandy.type==Candy.TYPE_SHU){
			list1=getUpList(thiscandy);
			list2=getDownList(thiscandy);
		}
			
		flag_start=true;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		frames++;
		if(flag_start){
			if(frames%3==0){
				if(list1.size()>0){
					Cube cube0=list1.get(0);
					cube0.setCrush();
					list1.remove(cube0);
				}
			
				if(list2.size()>0){
					Cube cube0=list2.get(0);
					cube0.setCrush();
					list2.remove(cube0);
				}
			}
			
			
			// With lists of 3 and 5 cubes, crushes fall on frames 3 to 15 and the actor ends at
			// frame 20.
			if(list1.size()==0&&list2.size()==0&&frames%20==0){
				thisCandy.remove();
				this.remove();
				flag_start=false;
				thiscube.isSpecialBooming=false;
				G.FLAG_FALL_CHECK_AGAIN=true;
			}
		}
	}
	
	/**
	 * Each scan steps outward one cell at a time for at most 9 steps, stopping at the board edge
	 * (rows 0 to 7, columns 0 to 9) and skipping null or invisible cubes. The nearest cell
	 * therefore comes first and is crushed first.
	 */
	public static ArrayList<Cube> getLeftList(Candy thiscandy){
		ArrayList<Cube> leftList=new ArrayList<Cube>();
		
		thiscandy.getCube();
		int row=thiscandy.getCube().row;
		int col=thiscandy.getCube().col;
		
		int i=1;
		int row_i,col_i;
		Cube cube1;
		final int max=10;
		while(i<max){
			row_i=row-i;
			col_i=col;
			if(row_i<0){
				break;
			}else{
				cube1=Cube.getCube(row_i, col_i);
				if(cube1!=null)if(cube1.isVisible()){
					leftList.add(cube1);
				}
			}
			i++;
		}
		return leftList;
	}
	public static ArrayList<Cube> getRightList(Candy thiscandy){
		ArrayList<Cube> rightList=new ArrayList<Cube>();
		
		thiscandy.getCube();
		int row=thiscandy.getCube().row;
		int col=thiscandy.getCube().col;
		
		int i=1;
		int row_i,col_i;
		Cube cube1;
		final int max=10;
		while(i<max){
			row_i=row+i;
			col_i=col;
			if(row_i>7){
				break;
			}else{
				cube1=Cube.getCube(row_i, col_i);
				if(cube1!=null)if(cube1.isVisible()){
					rightList.add(cube1);
				}
			}
			i++;
		}
		return rightList;
	}
	public static ArrayList<Cube> getDownList(Candy thiscandy){
		ArrayList<Cube> downList=new ArrayList<Cube>();
		
		thiscandy.getCube();
		int row=thiscandy.getCube().row;
		int col=thiscandy.getCube().col;
		
		int i=1;
		int row_i,col_i;
		Cube cube1;
		final int max=10;
		while(i<max){
			row_i=row;
			col_i=col-i;
			if(col_i<0){
				break;
			}else{
				cube1=Cube.getCube(row_i, col_i);
				if(cube1!=null)if(cube1.isVisible()){
					downList.add(cube1);
				}
			}
			i++;
		}
		return downList;
	}
	public static ArrayList<Cube> getUpList(Candy thiscandy){
		ArrayList<Cube> upList=new ArrayList<Cube>();
		
		thiscandy.getCube();
		int row=thiscandy.getCube().row;
		int col=thiscandy.getCube().col;
		
		int i=1;
		int row_i,col_i;
		Cube cube1;
		final int max=10;
		while(i<max){
			row_i=row;
			col_i=col+i;
			if(col_i>9){
				break;
			}else{
				cube1=Cube.getCube(row_i, col_i);
				if(cube1!=null)if(cube1.isVisible()){
					upList.add(cube1);
				}
			}
			i++;
		}
		return upList;
	}
	
}
