/*
 * Drives periodic game updates from timers: a once-per-second countdown for time mode and a fast
 * tick that reveals dialog buttons one after another. The countdown body appears on a libGDX Timer
 * in make2 and on a shared java.util.Timer in make. Each tick sets FLAG_ONE_SEC, decrements
 * G.USER_MOVE_TIME and raises update and time-over flags in G. make3 advances each dialog's static
 * index through its image list, then clears the G flag once the last button is shown.
 */
package com.game.utils;

import com.badlogic.gdx.utils.Timer.Task;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Success;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.config.G;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.Timer;
import java.util.TimerTask;

public class GameTask {

	static Timer timer = null;
	public static boolean FLAG_ONE_SEC = false;
	/**
	 * Schedules a libGDX task that runs immediately and then every second with no end. Each call
	 * creates a new Timer, so each call adds another independent countdown.
	 */
	public static void make2() {
		com.badlogic.gdx.utils.Timer timer = new com.badlogic.gdx.utils.Timer();
		Task task = new Task() {
			@Override
			public void run() {
				// This flag is set on every tick, whether or not the countdown below runs.
				FLAG_ONE_SEC = true;
		/* FOR GAME STEP */
		if (G.GAME_STATE == G.STATE_ONGOING && G.USER_MOVE_TIME > 0 && MoveBonus.TIMES1 == 0) {
			// The countdown runs only in time mode, while GAME_STATE is 1, time remains and
			// MoveBonus.TIMES1 is 0.
			if (G.FLAG_MODE_MOVE_TIME == G.MODE_TIME) {
				// Starting from 3, the third tick brings USER_MOVE_TIME to 0. That stops the
				// warning sound and sets the crush-check and time-over flags once, since the outer
				// test fails on later ticks.
				G.USER_MOVE_TIME--;
				GameMusic.playWarningTime();
				G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
				if (G.USER_MOVE_TIME == 0) {
					GameMusic.stopWarningTime();
					G.FLAG_CRUSH_CHECK_EN = 1;
					G.FLAG_TIME_OVER = true;
				}
			}
		}else if(G.GAME_STATE != G.STATE_ONGOING){
			//GAME_STATE 不为1时，停止警告音
			if(G.FLAG_MODE_MOVE_TIME == G.MODE_TIME){
				// While the game is ongoing but time is 0 or MoveBonus.TIMES1 is nonzero, neither
				// branch runs, so the warning sound is left as it was.
				GameMusic.stopWarningTime();
			}
		}

			}
		};
		timer.scheduleTask(task, 0, 1); 
	}
	

	
	/**
	 * Every 0.05 s, shows the next button of each dialog whose G flag is set, passing true to its
	 * makeScale method only for the last image. Three pause buttons thus start 0.05 s apart, and
	 * the flag clears with the index back at 0. Lists not of size 3, 3 or 2 are never revealed.
	 */
	public static void make3() {
		com.badlogic.gdx.utils.Timer timer = new com.badlogic.gdx.utils.Timer();
		Task task = new Task() {
			@Override
			public void run() {
				
				if(G.flag_set_visible_button && Dialog_Pause.imgList.size() == 3){
					Dialog_Pause.imgList.get(Dialog_Pause.index).setScale(0);
					Dialog_Pause.imgList.get(Dialog_Pause.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Pause.index == Dialog_Pause.imgList.size()-1){
						flag_end = true;
					}
					GameScreen.makeScale1(Dialog_Pause.imgList.get(Dialog_Pause.index),flag_end);
					Dialog_Pause.index = Dialog_Pause.index+1;
					if(Dialog_Pause.index == 3){
						G.flag_set_visible_button = false;
						Dialog_Pause.index = 0;
					}
				}
				
				if(G.flag_set_visible_button_win && Dialog_Success.imgList.size() == 3 ){
					Dialog_Success.imgList.get(Dialog_Success.index).setScale(0);
					Dialog_Success.imgList.get(Dialog_Success.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Success.index == Dialog_Success.imgList.size()-1){
						flag_end = true;
					}
					GameScreen.makeScale2(Dialog_Success.imgList.get(Dialog_Success.index),flag_end);
					Dialog_Success.index = Dialog_Success.index+1;
					if(Dialog_Success.index == 3){
						G.flag_set_visible_button_win = false;
						Dialog_Success.index = 0;
					}
				}
				
				if(G.flag_set_visible_button_fail && Dialog_Fail.imgList.size() == 2 ){
					Dialog_Fail.imgList.get(Dialog_Fail.index).setScale(0);
					Dialog_Fail.imgList.get(Dialog_Fail.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Fail.index == Dialog_Fail.imgList.size()-1){
						flag_end = true;
					}
					GameScreen.makeScale3(Dialog_Fail.imgList.get(Dialog_Fail.index),flag_end);
					Dialog_Fail.index = Dialog_Fail.index+1;
					if(Dialog_Fail.index == 2){
						G.flag_set_visible_button_fail = false;
						Dialog_Fail.index = 0;
					}
				}

			}
		};
		timer.scheduleTask(task, 0, 0.05f); 
	}
	
	
	/**
	 * Runs the same countdown as make2, every 1000 ms from now, on the timer's own background
	 * thread. The timer is created once and kept in the static field, so each call adds a further
	 * task to it.
	 */
	public static void make() {
		
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				FLAG_ONE_SEC = true;
				/* FOR GAME STEP */
				if (G.GAME_STATE == G.STATE_ONGOING && G.USER_MOVE_TIME > 0 && MoveBonus.TIMES1 == 0) {
					if (G.FLAG_MODE_MOVE_TIME == G.MODE_TIME) {
						G.USER_MOVE_TIME--;
						GameMusic.playWarningTime();
						G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
						if (G.USER_MOVE_TIME == 0) {
							GameMusic.stopWarningTime();
							G.FLAG_CRUSH_CHECK_EN = 1;
							G.FLAG_TIME_OVER = true;
						}
					}
				}else if(G.GAME_STATE != G.STATE_ONGOING){
					//GAME_STATE 不为1时，停止警告音
					if(G.FLAG_MODE_MOVE_TIME == G.MODE_TIME){
						GameMusic.stopWarningTime();
					}
				}
				 
			}
		};
		// If the timer has been cancelled, schedule throws IllegalStateException; the catch prints
		// it and no countdown starts.
		try {
			if(timer == null){
				timer = new Timer();
			}
			timer.schedule(task, 0, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	static int x = 0;
}
