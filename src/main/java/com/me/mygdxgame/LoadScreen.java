/*
 * Shows a full-screen loading picture while assets load in the background, then moves on. show()
 * queues the menu atlas, plus all music and sounds on first start, on static AssetManagers.
 * render() advances them one step per frame until the menu and music managers both report full
 * progress. It then stores the menu atlas in AtlasCandy and opens the start screen, or the chapter
 * map when G.flag_game_2_menu marks a return from a game.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.res.ResLoad;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

public class LoadScreen implements Screen {


    /**
     * Static, so the managers and their assets outlive this screen; am_notgame holds the menu
     * atlas, and am_game is only emptied in this class.
     */
    public static AssetManager am_notgame=new AssetManager();
    public static AssetManager am_game=new AssetManager();

    /**
     * Loaded only on first start; on a return from a game it is neither reloaded nor updated, yet
     * render still waits for its progress to be 1.
     */
    public static AssetManager am_music=new AssetManager();


    public Stage stage=null;
    public Group gp_bg=null;
    MyGame game=null;

    public Texture tex_loading=null;

    public LoadScreen(MyGame game) {
        this.game=game;
    }

    @Override
    public void show() {


        // Coming back from a game: the game atlas and am_game's assets are released before the menu
        // assets are reloaded.
        if(G.flag_game_2_menu){
            //如果到了这里是从游戏界面到选择界面,那么先把上一个背景图关闭了，再把资源释放了重新加载
            AtlasCandy.atlas_game.dispose();
            am_game.clear();
        }

        stage=new Stage(new StretchViewport(480,800));
        Gdx.input.setCatchBackKey(true);

        gp_bg= GameGroup.make(stage,0,0,1,1);

        tex_loading= GameTex.make(PkRes.loading_jpg);

        GameImage.make(gp_bg, tex_loading, GSize.make(480,800), Gpoint.make(480/2,800/2));

        // Both managers are emptied on every show, so the menu atlas is queued anew each time.
        am_notgame.clear();
        am_game.clear();

        if(!G.flag_game_2_menu){
            //不是从游戏界面返回时才加载音乐
            loadMusic();

        }
        loadPack();




    }

    /**
     * Queues each name in ResLoad.musicfiles under msc/ as Music, then five fixed files as Sound;
     * load() only queues, and the loading happens in update().
     */
    public static void loadMusic(){
        for(int i=0;i<ResLoad.musicfiles.length;i++){
            am_music.load("msc/"+ResLoad.musicfiles[i], Music.class);
        }
        am_music.load("msc/thunder.ogg", Sound.class);
        am_music.load("msc/candy_land.mp3", Sound.class);
        am_music.load("msc/finaltry.ogg", Sound.class);
        am_music.load("msc/success1.ogg", Sound.class);
        am_music.load("msc/fail1.ogg", Sound.class);
    }

    public static void loadPack(){

        // Queued here, and taken out of the manager in render only after loading completes.
        am_notgame.load("pack/"+Pk.notgame,TextureAtlas.class);
    }

    int t=0;
    int finish=0;
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();


        if(!G.flag_game_2_menu){
            am_music.update();
        }
        am_notgame.update();

        if(am_notgame.getProgress()==1f&&am_music.getProgress()==1f){
            finish++;

            // The atlas is taken from am_notgame only once loading is complete. The loading picture is
            // released before the screen switch.
            AtlasCandy.atlas_notgame= GameTex.getAtlas(Pk.notgame,LoadScreen.am_notgame);

            tex_loading.dispose();
            //已经加载完成
            if(!G.flag_game_2_menu) {
                game.setScreen(game.startScreen);
            } else {
                game.setScreen(game.charpterScreen);
            }
        }else{
            // While waiting, logs the menu progress on every 50th frame.
            if(t%50==0)
                Gdx.app.error("CANDY--加载图","loading--"+am_notgame.getProgress());
        }
        t++;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
