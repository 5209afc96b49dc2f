package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.me.mygdxgame.LoadScreen;

/**
 * The music and sounds that LoadScreen has loaded into am_music from assets/msc.
 */
public class MusicLoaded {
	public static Music getMusic(String name) {
		return LoadScreen.am_music.get("msc/" + name, Music.class);
	}

	public static Sound getSound(String name) {
		return LoadScreen.am_music.get("msc/" + name, Sound.class);
	}
}
