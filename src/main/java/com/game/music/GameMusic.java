/*
 * Maps integer sound ids to audio files and plays them through libGDX `Music` and `Sound` objects
 * obtained from `MusicLoaded`, skipping all effects when `G.EN_SOUND` is off. Everything that
 * plays audio is static; the static `Sound` fields load when the class initializes. The
 * time-warning loop is tracked by `sndWarningTime` and `flag_setwarningtime`: `playWarningTime`
 * starts it once, and `stopWarningTime` stops it and re-arms it. Background music lives in
 * `gameBgMusic`. `BgMusicPlayStop` starts or stops it according to `G.EN_MUSIC`, the success and
 * fail sounds stop it, and `BgMusic_Dispose` releases it. A constructed instance joins
 * `GameScreen.gp_ani` so that `act` ticks `countdown` each frame.
 */
package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.config.G;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

/**
 * The class extends `Actor` only for the per-frame `act` callback; playback goes through static
 * methods and needs no instance.
 */
public class GameMusic extends Actor {

public static final int SND_BTN           = 1;  //按钮按下音

public static final int  SND_SP_GROW       = 2;  //特效糖果形成音;
public static final int  SND_CANDY_LAND = 3; //糖果落地音


/**
 * 大爆炸 后消失 （S）
 */
public static final int SND_BOMB = 4; //大爆炸


/**
 * 横竖爆炸音
 */
public static final int SND_HENGSHU          = 5;  //横竖爆炸


/**
 * 小方块移动的音效
 */
public static final int SND_DIALOG_MOVE  = 6;// 小方块移动的音效

/**
 * 普通爆炸音效
 */
public static final int SND_BOOM_COMMON = 7;


/**
 * 不能交换时声音  举例   水果 与 障碍物  障碍物与水果
 * 并非无法交换  大多数时候声音是可以交换时  有匹配时做声音
 */
public static final int SND_UNSWAP = 8;



/**
 * 石块飞入时 megacandy 的声音
 */
public static final int SND_BRICK_THROW = 9;





/**
 * 没匹配时的音效
 */
public static final int SND_NO_MATCH = 11;   // 没进行匹配时

public static final int  SND_FRUIT_ARRIVE = 12; //水果到达时的音效

public static final int  SND_LOCK_BOOM = 13;//筐筐被爆炸时音效

public static final int SND_EFFECT_HYPER0 = 14; //特效糖果爆炸时的音

public static final int  SND_ICE_BOOM     = 15; //异形打开的声音，蛋糕什么的

public static final int SND_STONE_BREAK = 17; //石头爆炸时的音乐

public static final int SND_FAIL = 18;//失败音乐

public static final int SND_SUCCESS = 19;// 成功时音乐

public static final int SND_FINAL_TRY      = 20; //最后一次机会

public static final int SND_GREAT = 21;  //great

public static final int SND_WARNING_TIME = 22;  // 警告时间   10s 以内

public static final int SND_WARNING_MOVE = 23; //警告步数    5步以内

/**
 * `play(SND_WARNING_TIME)` reassigns this field, so `stopWarningTime` stops the same `Music`
 * object that was started.
 */
public static Music sndWarningTime=MusicLoaded.getMusic(Msc.warningtime);




/**
 * True means the warning loop may be started. `playWarningTime` clears it and `stopWarningTime`
 * sets it again.
 */
public static boolean flag_setwarningtime=true;


/**
 * Stays null until `BgMusicPlayStop` fetches the track, and returns to null after
 * `BgMusic_Dispose`.
 */
public static Music gameBgMusic = null;
/**
 * These loads run during class initialization, so `MusicLoaded` must be able to serve them before
 * `GameMusic` is first referenced.
 */
public static Sound snd_thunder = MusicLoaded.getSound( Msc.thunder);
public static Sound snd_candyLand  = MusicLoaded.getSound(Msc.candy_land);
public static Sound  snd_finaltry = MusicLoaded.getSound(Msc.finaltry);   //last  try
public static Sound  snd_success = MusicLoaded.getSound(Msc.success);  //成功
public static Sound  snd_fail = MusicLoaded.getSound(Msc.fail);





public GameMusic() {
super();
// `GameScreen.gp_ani` must already exist here; once added, the stage calls `act` on this actor
// every frame.
GameScreen.gp_ani.addActor(this);
}


public static void play(int id){
if (!G.EN_SOUND ) {

return;
}

Music s = null;
// Ids whose case leaves volume unset play at full volume: button, no match, fruit arrive and
// warning move.
float volume = 1; // 满音量播放
switch (id) {
case SND_BTN:
	s = MusicLoaded.getMusic(Msc.button_down);
	break;

case SND_SP_GROW:
	s = MusicLoaded.getMusic( Msc.spgrow);  
	volume=0.3f;   
	break;
	
case SND_CANDY_LAND:// 糖果落地时不播放音效
	s = null;
	break;
	
	
case SND_BOMB: //大爆炸时音效

	s = MusicLoaded.getMusic(Msc.bomb_blast);
	volume=0.4f;
    break;
    
case SND_HENGSHU:
	s = MusicLoaded.getMusic( Msc.effect_hyper);  
	volume=0.7f; 
	break;
	
case SND_DIALOG_MOVE:  //棕色小方块 移动时的声音
	s = MusicLoaded.getMusic( Msc.boxmove);  
	volume=0.3f; 
	break;
	
case SND_BOOM_COMMON:  //普通爆炸的音效
	s = MusicLoaded.getMusic( Msc.boomcommon);  
	volume=0.25f;
	break;
	
case SND_UNSWAP:  //不能交换时的音效
	s = MusicLoaded.getMusic( Msc.notswap);  
	volume=0.5f;
	break;
	
case SND_BRICK_THROW:  //石头被megaCandy扔击中时音效
	s = MusicLoaded.getMusic( Msc.brickthrow);  
	volume=0.25f;
	break;
	
	

case SND_NO_MATCH:   //没匹配时
	s = MusicLoaded.getMusic(Msc.nomatch);  	
    break;
    
case SND_FRUIT_ARRIVE:
	s = MusicLoaded.getMusic( Msc.fruit_arrive);
	break;
	
case SND_LOCK_BOOM:
    s=MusicLoaded.getMusic( Msc.lockboom);//lockboom
    volume=0.25f;
	break;
	
case SND_ICE_BOOM: //冰块
	s = MusicLoaded.getMusic(Msc.iceboom); 
	volume=0.30f;
	break;
	
	
	
case SND_STONE_BREAK:   //石头
	s = MusicLoaded.getMusic(Msc.stonebreak);  
	volume=0.50f;
    break; 

case SND_GREAT:
	s = MusicLoaded.getMusic( Msc.great); 
	volume=0.5f;
	break;
	
case SND_WARNING_TIME: //警告 10s 时
	s = MusicLoaded.getMusic( Msc.warningtime);
	// Looping keeps the warning playing until `stopWarningTime` stops it.
	s.setLooping(true); //设置循环播放
	volume=0.5f;
	sndWarningTime = s; //给特定的声音赋值;
	break;
	

case SND_WARNING_MOVE: // 警告步数 5步 时

	s=MusicLoaded.getMusic( Msc.warningmove);

	break;

default:
	break;
}

try {
// A clip that is already playing is not restarted, so repeated calls with the same id while it
// sounds are ignored. The volume is applied only when playback starts.
if (!s.isPlaying()) {

s.play();
s.setVolume(volume);
}
} catch (Exception e) {
e.printStackTrace();
}


}



public static void playThunder() {
if (!G.EN_SOUND ) {

    return;
}

try {
	// `Sound.play` starts a new instance on each call, so thunder can overlap itself, unlike the
	// `Music` clips in `play`.
	snd_thunder.play(0.3f);
} catch (Exception e) {
	e.printStackTrace();
}
}

/**
 * 播放糖果落地时的音乐 糖果从天而降的音乐 
 */
public static void playCandyLand() {


}



//5步 警告音
public static void playWarningMove(){
	// Fires only in move mode with 5 or fewer moves left; repeats while the clip is still sounding
	// are absorbed by `play`.
	if(G.FLAG_MODE_MOVE_TIME==G.MODE_MOVE && G.USER_MOVE_TIME<=5){
	  play(SND_WARNING_MOVE);
	}
}


//10s 警告音
public static void playWarningTime() {
	// Example: at 10 seconds the loop starts and the flag clears, so at 9 seconds nothing happens
	// until `stopWarningTime` re-arms it.
	if (G.USER_MOVE_TIME<=10 && flag_setwarningtime && G.EN_SOUND) { //剩余时间不超过 10s 且尚未开始播放时
		play(SND_WARNING_TIME);
		gLog.error("############ play WARNING TIME ");
		flag_setwarningtime=false;
	}
	
}


public static void stopWarningTime() {
	try {
		// The flag is reset only when the loop is actually playing; if it has already stopped, the
		// flag stays false.
		if (sndWarningTime!=null && sndWarningTime.isPlaying()) {
			gLog.error("############ STOP WARNING TIME ");
			sndWarningTime.stop();
			flag_setwarningtime=true;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}



/**
 * 播放音效  成功 失败 时音效播放
 */
public static void playSound(int id){
if (!G.EN_SOUND ) {
	return;
	}

switch (id) {

case SND_FAIL:
// A fail ends the level's background music after starting the fail sound.
snd_fail.play();

try {
	//停止背景音乐
	if(gameBgMusic!=null&&gameBgMusic.isPlaying()){
		gameBgMusic.stop();
	}
} catch (Exception e) {
	e.printStackTrace();
}
break;

	
case SND_FINAL_TRY:
// Final try leaves the background music running.
snd_finaltry.play();
break;

case SND_SUCCESS:
snd_success.play();
//停止背景音乐
try {
	
	if(gameBgMusic!=null&&gameBgMusic.isPlaying()){
		gameBgMusic.stop();
	}
} catch (Exception e) {
	e.printStackTrace();
}
break;

default:
break;
}



}


//控制背景音乐的播放与停止

public static  void BgMusicPlayStop(){

System.out.println("G.EN_MUSIC---"+G.EN_MUSIC);
// The track is stored in the field each time so that `BgMusic_Dispose` and `playSound` can reach
// it.
gameBgMusic = MusicLoaded.getMusic(Msc.bg);
try {
    if (G.EN_MUSIC) {
    	if(!gameBgMusic.isPlaying()){
    		
        System.out.println("【play bgmusic】");
       	gameBgMusic.play();
       	gameBgMusic.setLooping(true);
  
        } }else {
    if(gameBgMusic.isPlaying()){
    System.out.println("【stop bgmusic】");
    gameBgMusic.stop();
    } }
} catch (Exception e) {
    e.printStackTrace(); }

    }


public static void BgMusic_Dispose(){

try {
  // Disposal happens only while the track is playing; a stopped track keeps its reference and is
  // not disposed.
  if(gameBgMusic!=null&&gameBgMusic.isPlaying()){
	  gameBgMusic.stop();
  	  gameBgMusic.dispose();
  	  gameBgMusic=null;
   }
} catch (Exception e) {
	e.printStackTrace();
}

}




/**
 * A per-frame counter that `act` lowers by one each frame and never takes below zero.
 */
static int countdown=0;

@Override
public void act(float delta) {
super.act(delta);
if(countdown>0){
countdown--;
}

}

}
