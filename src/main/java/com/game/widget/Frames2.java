/*
 * Holds shared animation frame arrays, sliced from AtlasCandy.atlas_game by GameTex.getFrames with
 * the counts given for each resource, plus one brick region. The static fields load when the class
 * is first initialized. Each instance joins GameScreen.gp_bg, and in act it rebuilds every frame
 * array when G.flag_flush_frame2 is set and then clears that flag. G.flag_flush_barrier is only
 * cleared there.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.me.mygdxgame.GameScreen;

/**
 * Draws nothing of its own, since Actor's default draw is empty; it sits in gp_bg only so act runs
 * every frame.
 */
public class Frames2 extends Actor {

    //pic for number 7
    public static TextureRegion[] frames_num7 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num7, 3, 1);

    //pic for coin text
    public static TextureRegion[] frames_num1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num1, 10, 1);
    /**
     * Frame counts differ between digit sets, 11 for num2, num3 and num5 and 10 for the others,
     * and the reload in act repeats each count, so both places must stay in step.
     */
    public static TextureRegion[] frames_num2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num2, 11, 1);
    public static TextureRegion[] frames_num3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num3, 11, 1);
    public static TextureRegion[] frames_num4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num4, 10, 1);
    public static TextureRegion[] frames_num5 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num5, 11, 1);
    public static TextureRegion[] frames_num6 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num6, 10, 1);
    public static TextureRegion[] frames_num8 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num8, 10, 1);
    public static TextureRegion[] frames_num9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num9, 10, 1);
    public static TextureRegion[] frames_num10 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num10, 10, 1);
    //boom
    public static TextureRegion[] frames_boom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcommon, 4, 1);
    public static TextureRegion[] frames_boom9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boom9, 5, 1);
    public static TextureRegion[] frames_thunderball = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.thunderball, 7, 1);
    public static TextureRegion[] frames_stoneboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.stoneboom, 3, 1);
    public static TextureRegion[] frames_iceboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.iceboom, 4, 1);
    //making special
    public static TextureRegion[] frames_makesp_shang = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespshang, 6, 1);
    public static TextureRegion[] frames_makesp_xia = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespxia, 6, 1);
    //num for boom
    public static TextureRegion[] frames_num_color0 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum0, 10, 1);
    public static TextureRegion[] frames_num_color1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum1, 10, 1);
    public static TextureRegion[] frames_num_color2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum2, 10, 1);
    public static TextureRegion[] frames_num_color3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum3, 10, 1);
    public static TextureRegion[] frames_num_color4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum4, 10, 1);
    //wanmei
    public static TextureRegion[] frames_wanmei = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.wanmei, 6, 1);

    //brick
    public static TextureRegion tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);

    /**
     * GameScreen.gp_bg must exist before construction; extra instances add no extra reloads,
     * because the first one to act clears the flag.
     */
    public Frames2() {
        GameScreen.gp_bg.addActor(this);
    }

    public static void make() {
        new Frames2();
    }

    /**
     * Reassigns the static fields instead of editing arrays in place, so code that kept an earlier
     * array keeps the old regions and must reread the field to see new ones.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (G.flag_flush_frame2) {
            // Rebuilt from whatever atlas_game holds at this point; tex_brick is not reloaded here
            // and keeps its first region.
            frames_num7 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num7, 3, 1);

            //pic for coin text
            frames_num1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num1, 10, 1);
            frames_num2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num2, 11, 1);
            frames_num3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num3, 11, 1);
            frames_num4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num4, 10, 1);
            frames_num5 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num5, 11, 1);
            frames_num6 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num6, 10, 1);
            frames_num8 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num8, 10, 1);
            frames_num9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num9, 10, 1);
            frames_num10 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num10, 10, 1);
            //boom
            frames_boom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomcommon, 4, 1);
            frames_boom9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boom9, 5, 1);
            frames_thunderball = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.thunderball, 7, 1);
            frames_stoneboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.stoneboom, 3, 1);
            frames_iceboom = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.iceboom, 4, 1);
            //making special
            frames_makesp_shang = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespshang, 6, 1);
            frames_makesp_xia = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.makespxia, 6, 1);
            //num for boom
            frames_num_color0 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum0, 10, 1);
            frames_num_color1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum1, 10, 1);
            frames_num_color2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum2, 10, 1);
            frames_num_color3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum3, 10, 1);
            frames_num_color4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.boomnum4, 10, 1);
            //wanmei
            frames_wanmei = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.wanmei, 6, 1);

            // Cleared after the reload so the work runs once per request instead of every frame.
            G.flag_flush_frame2 = false;
        }

        //barrier
        if (G.flag_flush_barrier) {
            // The flag is reset with no further work done on it in this actor.
            G.flag_flush_barrier = false;
        }
    }
}
