/*
 * Hosts the libGDX game MyGame and answers its AndroidUtils calls with ads from SDK, Play Games
 * leaderboards and the store page. onCreate starts the game, derives G.MY_SCALE from the screen
 * size, then starts the ads. Lifecycle callbacks forward to SDK. A back press sets a jump flag on
 * the screen named by G.name_screen. The pause-ad methods share GAME_PAUSED_TIMES, so every third
 * pause shows an ad.
 */
package com.dorbenor.candyfrenzy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.appgo.lib.SDK;
import com.appgo.lib.ads.AdBannerType;
import com.appgo.lib.ads.dialog.listener.OnExitListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.common.basegame.BaseGameActivity;
import com.game.android.AndroidUtils;
import com.game.config.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.google.android.gms.games.Games;
import com.me.mygdxgame.CharpterScreen_Scroll;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.LoadScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

public class MainActivity extends BaseGameActivity implements
		AndroidUtils {
	
	public final static boolean FOR_PUBLISH = false;
	public final static boolean FOR_TEST = true;

	public static float Width;
	public static float Height;
	final int RC_RESOLVE = 5000;
	final int RC_UNUSED = 5001;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// The game starts before the scale is computed, so G.MY_SCALE holds its old value until
		// the lines below run.
		initialize(new MyGame(this), cfg);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        Width = dm.widthPixels;
        Height = dm.heightPixels;
        // Example: a 1080x1920 portrait screen gives 0.6*1920/1080 ≈ 1.067, and a 1920x1080
        // landscape one gives 0.3375.
        G.MY_SCALE =  0.6f*Height / Width;
        System.out.println("................"+G.MY_SCALE);
		gLog.error("MYSCALE IS :"+ G.MY_SCALE);
		
		// Ad setup failures are printed and skipped, so the game still runs without ads.
		try {
			// SDK初始化
			SDK.onCreate(this);
			// 初始化全屏广告
			SDK.showFullScreen(this);
			// 请求安卓banner广告
			SDK.adRequestBanner(this, AdBannerType.CENTER_BOTTOM);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		SelectScreen.flag_test = false;
		
	}

	protected void onResume() {
		super.onResume();
		SDK.onResume(this);

	}

	protected void onPause() {
		super.onPause();
		SDK.onPause(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		SDK.onDestroy(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDK.onStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {
		try {
			// Screens react only when SDK.onBackPressed() returns true. A null G.name_screen
			// throws and is caught below.
			if (SDK.onBackPressed()) {
				gLog.error("SDK.onBackPressed();----"+ G.name_screen);
				if (G.name_screen.equals("StartScreen")) {
					// On the start screen, back leads to the SDK exit flow in Exit().
					MyGame.game.androidUtils.Exit();
				} else if (G.name_screen.equals("CharpterScreen_Scroll")) {
					CharpterScreen_Scroll.FLAG_JUMP = true;
				} else if (G.name_screen.equals("SelectScreen")) {
					SelectScreen.FLAG_JUMP = true;
				} else if (G.name_screen.equals("GameScreen")) {
					GameScreen.FLAG_JUMP = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts ShowPopAd_0 calls. ShowPopAd_1 reads it without incrementing.
	 */
	public static int GAME_PAUSED_TIMES = 0;
	public static boolean beShow = false;
	@Override
	public void Exit() {
		try {
			// SDK.exit takes a listener, and the teardown below runs only when onExitEvent fires.
			SDK.exit(MainActivity.this, new OnExitListener() {

				public void onExitEvent() {
					GameMusic.play(GameMusic.SND_BTN);
					GameMusic.BgMusic_Dispose();
					LoadScreen.am_music.clear();
					SDK.exitExtra();
					// Killing the process ends the app at once, so the music and asset cleanup
					// above must happen first.
					android.os.Process.killProcess(android.os.Process.myPid());
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void Toast() {
		System.out.println("Toast.....");

	}

	@Override
	public boolean ShowPopAd_0() {
		GAME_PAUSED_TIMES++;
		// Calls 3, 6, 9 and so on show ad slot 0. Every other call only pauses through SDK.
		if(GAME_PAUSED_TIMES%3==0){
			try {
				beShow = true;
				runOnUiThread(new Runnable() {
					public void run() {
						System.out.println("yes paused");

						// Posted to the UI thread because SDK calls are made from the game's
						// render thread.
						SDK.showGameAd(MainActivity.this, 0);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				beShow = false;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SDK.gamePause(MainActivity.this);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// beShow is set before the work is posted, so the caller on the render thread gets this
		// call's answer.
		return beShow;
	}

	@Override
	public boolean ShowPopAd_1() {
		// Uses the count left by the last ShowPopAd_0. For example, after three pauses this shows
		// ad slot 1 until the next ShowPopAd_0 call.
		if(GAME_PAUSED_TIMES%3==0){
			try {
				beShow = true;
				runOnUiThread(new Runnable() {
					public void run() {
						System.out.println("yes paused");
						
						SDK.showGameAd(MainActivity.this, 1);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				beShow = false;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SDK.gamePause(MainActivity.this);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return beShow;
	}

	@Override
	public void ResumePopAd() {
		SDK.gameAgain(MainActivity.this);
	}

	@Override
	public void Rate() {
		try {
			// Opens the store listing for this package. If no app handles the market URI,
			// startActivity throws and the exception is caught.
			Uri u = Uri.parse("market://details?id=" + this.getPackageName());
			System.out.println("uri---"+u.toString());
			Intent i = new Intent(Intent.ACTION_VIEW, u);
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void Rank() 
	{
		
		runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				// Without sign-in, the leaderboard is not shown and a user sign-in starts instead,
				// so the player must tap Rank again.
				if (!isSignedIn()) 
				{
					gLog.error( "【You Login Failed】-***xxxxx");
					beginUserInitiatedSignIn();
				} 
				else 
				{
					// The request code RC_UNUSED is never checked, because onActivityResult only
					// passes results to the base class.
					startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
									getString(R.string.leader_board)),
									RC_UNUSED);
				}
			}
		});
	}

	@Override
	public void SubmitScore(long score) {
		// A score submitted while signed out is dropped, not queued.
		if (this.isSignedIn()) {
			Games.Leaderboards.submitScore(
			this.getApiClient(),
			this.getString(R.string.leader_board) , score);
			
		}
	}

	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}

}
