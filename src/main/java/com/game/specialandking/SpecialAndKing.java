/*
 * Crushes a given list of candies one at a time, paced by an outside signal. The actor joins the
 * candy group and watches G.flag_special_king_crush_once each frame. When the flag is set, it
 * takes the head of the list, crushes that candy if it is still attached, and clears the flag.
 * Once the list is empty it leaves the stage and sets G.FLAG_CRUSH_CHECK_EN to 1.
 */
package com.game.specialandking;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.config.G;
import com.game.log.gLog;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class SpecialAndKing extends Actor {
public static int TIMES=0;
	
	public static ArrayList<Candy> candyList=new ArrayList<Candy>();
	public static Candy Candy_King=null;
	boolean flag_start=false;
	public static void make(ArrayList<Candy> candyList2){
		new SpecialAndKing(candyList2);
	}
	public SpecialAndKing(ArrayList<Candy> candyList2) {
		GameScreen.gp_candy.addActor(this);
		// The caller's list itself is stored, not copied, so every removal here also shrinks the
		// caller's list.
		candyList=candyList2;
		flag_start=true;
		TIMES=0;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(flag_start){
			// crush one candy of the list each time the flag is raised
			if(G.flag_special_king_crush_once){
				Candy c0=candyList.get(0);
				
				// A candy with no parent is only dropped from the list, without being crushed.
				if(c0.getParent()!=null){
					c0.doCrush();
					candyList.remove(c0);
					gLog.error("~~~~~~cursh sp");
				}else{
					candyList.remove(c0);
				}
				G.flag_special_king_crush_once=false;
			}
			if(candyList.size()==0){
				this.remove();
				G.FLAG_CRUSH_CHECK_EN=1;
			}
		}
	}
}
