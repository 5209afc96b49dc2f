package com.game.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The loaded packs: the menus' (LoadScreen) and the board's (the level loading screen).
 */
public class AtlasCandy {
	public static TextureAtlas atlas_notgame = null;
	public static TextureAtlas atlas_game = null;
}
