/*
 * Operations the game calls on the Android host: toast, exit, rate, rank, pop-up ads and score
 * submission.
 */
package com.game.android;

/*ANDROID 接口类*/
public interface AndroidUtils
{
	public void Toast();
	public void Exit();
	public void Rate();
	public void Rank();

	public void ResumePopAd();
	public boolean ShowPopAd_0();
	public boolean ShowPopAd_1();

	public void SubmitScore(long score);
}
