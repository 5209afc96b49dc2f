/*
 * Keeps player progress and audio settings in the libGDX Preferences store named "candy": a stored
 * value and a best score per chapter 1 to 7 and level, plus music and sound switches. Keys are a
 * chapter prefix with the level number appended, so chapter 2 level 15 uses "charpter2_level15"
 * and "charpter2_best_level15". Every setter flushes at once, so a write is persisted before it
 * returns. setLevelDataOnSuccess reads the chapter, level and game state from G and writes through
 * putLevelData.
 */
package com.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.game.config.G;
import com.game.log.gLog;
import com.game.widget.StarRate;
import com.me.mygdxgame.SelectScreen;

public class GameData {
	
	/**
	 * Set at class load from Gdx.app, so the class must not be touched before the libGDX
	 * application has started.
	 */
	public static Preferences pref = Gdx.app.getPreferences("candy");
	public static final String CHP1="charpter1_level";//1-48
	public static final String CHP1_BEST="charpter1_best_level";// best
	public static final String CHP2="charpter2_level";
	public static final String CHP2_BEST="charpter2_best_level";// best
	public static final String CHP3="charpter3_level";
	public static final String CHP3_BEST="charpter3_best_level";// best
	public static final String CHP4="charpter4_level";
	public static final String CHP4_BEST="charpter4_best_level";// best
	public static final String CHP5="charpter5_level";
	public static final String CHP5_BEST="charpter5_best_level";// best
	public static final String CHP6="charpter6_level";
	public static final String CHP6_BEST="charpter6_best_level";// best
	public static final String CHP7="charpter7_level";
	public static final String CHP7_BEST="charpter7_best_level";// best
	public static final String GAMEMUSIC="candymusic";
	public static final String GAMESOUND="candysound";
	
	/**
	 * 得到玩家的总得分
	 */
	public static long getAllScore(){
		// Adds the best scores of chapters 1 to 5 for levels 1 through 48; a level never recorded
		// adds 0 through the default in getLevelScore_Best.
		long score=0;
		for (int i = 1; i < 49; i++) {
			int s1=getLevelScore_Best(1, i);
			int s2=getLevelScore_Best(2, i);
			int s3=getLevelScore_Best(3, i);
			int s4=getLevelScore_Best(4, i);
			int s5=getLevelScore_Best(5, i);
			getLevelScore_Best(6, i);
			getLevelScore_Best(7, i);
			score+=(s1+s2+s3+s4+s5);
		}
		return score;
	}
	
	public static boolean gettest(){
		// Test flag under key "aa", true until stored otherwise.
		return pref.getBoolean("aa", true);
	}
	
	public static void settest(boolean yn){
		 pref.putBoolean("aa", yn);
		 pref.flush();
	}
	
	public static boolean getMusicData(){
		// Music and sound both read as on when nothing has been stored.
		boolean isMscEn=pref.getBoolean(GAMEMUSIC, true);
   	 return isMscEn;
		}

	public static boolean getSoundData(){
       	 boolean isSoundEn=pref.getBoolean(GAMESOUND, true);
       	 return isSoundEn;
     	}

	public static void setMusicData(boolean onoff){
        pref.putBoolean(GAMEMUSIC, onoff);
        pref.flush();
       }
	
	public static void setSoundData(boolean onoff){
	 pref.putBoolean(GAMESOUND, onoff);
	 pref.flush();
	}
	
	/**
	 * defValue comes back when the key was never written; chapter must be 1 to 7 to select a
	 * prefix.
	 */
	public static int getLevelData(int charpter,int level,int defValue){
	  String key="";
	  if(charpter==1){key=CHP1+level;}
	  if(charpter==2){key=CHP2+level;}
	  if(charpter==3){key=CHP3+level;}
	  if(charpter==4){key=CHP4+level;}
	  if(charpter==5){key=CHP5+level;}
	  if(charpter==6){key=CHP6+level;}
	  if(charpter==7){key=CHP7+level;}
  	  int levelData=pref.getInteger(key, defValue);
  	  return levelData;
	}
	
	/**
	 * Levels with no recorded best read as 0.
	 */
	public static int getLevelScore_Best(int charpter,int level){
		  String key="";
		  if(charpter==1){key=CHP1_BEST+level;}
		  if(charpter==2){key=CHP2_BEST+level;}
		  if(charpter==3){key=CHP3_BEST+level;}
		  if(charpter==4){key=CHP4_BEST+level;}
		  if(charpter==5){key=CHP5_BEST+level;}
		  if(charpter==6){key=CHP6_BEST+level;}
		  if(charpter==7){key=CHP7_BEST+level;}
	  	  int levelData=pref.getInteger(key, 0);
	  	  return levelData;
		}
	
	/**
	 * Overwrites the stored value without comparing; setLevelDataOnSuccess compares before
	 * calling.
	 */
	public static void putLevelData(int charpter,int level,int val){
		  String key="";
		  if(charpter==1){key=CHP1+level;}
		  if(charpter==2){key=CHP2+level;}
		  if(charpter==3){key=CHP3+level;}
		  if(charpter==4){key=CHP4+level;}
		  if(charpter==5){key=CHP5+level;}
		  if(charpter==6){key=CHP6+level;}
		  if(charpter==7){key=CHP7+level;}
		  pref.putInteger(key, val);
		  pref.flush();
	}
	
	/**
	 * Also overwrites unconditionally, so keeping only a higher score is up to the caller.
	 */
	public static void putLevelScore_Best(int charpter,int level,int val){
		  String key="";
		  if(charpter==1){key=CHP1_BEST+level;}
		  if(charpter==2){key=CHP2_BEST+level;}
		  if(charpter==3){key=CHP3_BEST+level;}
		  if(charpter==4){key=CHP4_BEST+level;}
		  if(charpter==5){key=CHP5_BEST+level;}
		  if(charpter==6){key=CHP6_BEST+level;}
		  if(charpter==7){key=CHP7_BEST+level;}
		  pref.putInteger(key, val);
		  pref.flush();
	}
	
	/**
	 * Does nothing unless G.GAME_STATE is STATE_SUCCESSED. A value of 4, which is also the default
	 * read here, counts as no result yet, so the rating from StarRate.getStarRate() is written.
	 * Otherwise the rating replaces the old value only when it is higher.
	 */
	public static void setLevelDataOnSuccess(){
		if(G.GAME_STATE==G.STATE_SUCCESSED){
		int oldVal=getLevelData(G.GAMECHP, G.GAMELEVEL, 4);
		int newVal=StarRate.getStarRate();
		if(oldVal==4){
			putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
			gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
		}else{
			if(newVal>oldVal){
			putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
			gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
		}}
		gLog.error("@OnSuccess-NewVal----->"+newVal);
		// Works out the following level. The last level (SelectScreen.LEVELS) of chapters 1 to 4
		// leads to level 1 of the next chapter, and the last level of chapter 5 stops here. A
		// lower level moves up by one, so chapter 2 level 7 becomes level 8.
		int chp=G.GAMECHP;
		int level=G.GAMELEVEL;
		if(level==SelectScreen.LEVELS){
			if(chp==5){
				return;//game has over
			}else{
			if(chp==1||chp==2||chp==3||chp==4){
				 level=1;chp++;
			}}
		}else{if(level<SelectScreen.LEVELS){level++;}}
		// Writes 0 only when the following level reads as 4, so a level that already has a stored
		// value keeps it.
		if (getLevelData(chp, level, 4) == 4) {
			putLevelData(chp, level, 0);
			gLog.error("@OnSuccess-the level set is ----->" + level);
		}
	}}
}
