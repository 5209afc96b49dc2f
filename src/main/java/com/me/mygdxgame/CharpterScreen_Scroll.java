/*
 * Shows a vertically scrolling chapter map whose seven house images each open the level selection
 * for one chapter. show() builds a fresh stage each time and puts a 480 by 1200 background group
 * inside a ScrollPane 800 high. It draws the map pieces, marks chapters 2 to 7 as locked from
 * GameData, and sets one image pulsing. On its first frame after show(), render() restores the
 * scroll position that hide() saved in G.percentY, so leaving and returning keeps the map where it
 * was. Clicking an image sets G.GAMECHP through openChapter() and switches to the selection
 * screen.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.config.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.util.ArrayList;

public class CharpterScreen_Scroll implements Screen {

    public Stage stage=null;
    public Group gp_bg=null;

    public Vector2 p_center =new Vector2(480/2,800/2);
    /**
     * Virtual screen size for the StretchViewport and also the visible size of the scroll pane.
     */
    float width=480f;
    float height=800f;
    MyGame game;

    /**
     * Kept so openChapter can tell which image was clicked by comparing against them.
     */
    Image img_fang1;
    Image img_fang2;
    Image img_fang3;
    Image img_fang4;
    Image img_fang5;
    Image img_fang6;
    Image img_fang7;

    /**
     * Chapter indexes produced by openChapter; each maps to the same G.GAMECHP value.
     */
    public static final int INDEX_CHP1=1;
    public static final int INDEX_CHP2=2;
    public static final int INDEX_CHP3=3;
    public static final int INDEX_CHP4=4;
    public static final int INDEX_CHP5=5;
    public static final int INDEX_CHP6=6;
    public static final int INDEX_CHP7=7;

    /**
     * Checked by render on every frame and cleared there before the screen switch.
     */
    public static boolean FLAG_JUMP=false;

    public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
    public static int flag_set_smooth=-1;
    /**
     * Recreated by every show(); it is null until the first show, which is why render and hide
     * check it.
     */
    ScrollPane pane=null;
    /**
     * True until render has applied the saved scroll position once.
     */
    boolean flag_init=true;

    public CharpterScreen_Scroll(MyGame game) {
        this.game=game;
    }

    public Texture tex_tietie=null;

    /**
     * Frames rendered since show(); smooth scrolling is switched on when it reaches 100.
     */
    int count=0;

    @Override
    public void show() {


        G.name_screen="CharpterScreen_Scroll";
        gLog.error("THIS IS :"+G.name_screen);

        // The 480 by 800 virtual area is stretched to any window size, so every coordinate below
        // is in that space.
        stage =new Stage(new StretchViewport(width,height));

        Gdx.input.setInputProcessor(stage);
        // Catches the back key so the stage listener below can handle it.
        Gdx.input.setCatchBackKey(true);

        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Back returns to the start screen; returning true marks every key event as
                // handled, not only back.
                if(keycode== Input.Keys.BACK){
                    //返回到开始的页面
                    MyGame.game.setScreen(MyGame.game.startScreen);
                    GameMusic.play(GameMusic.SND_BTN);
                }
                return true;
            }
        });

        //总体的背景图
        gp_bg=GameGroup.make(stage,0,0,width,height+height/2);

        // The background group is 1200 high against an 800-high pane, leaving 400 units of
        // vertical scroll; the table wraps it as the pane's single widget.
        Table table=new Table();
        table.add(gp_bg);

        /*1.初始化ScrollPane*/
        pane=new ScrollPane(null);
        pane.setWidget(table);
        pane.setBounds(0,0,width, height);
        stage.addActor(pane);

        // Off at first, so the position set in render is shown at once rather than eased toward.
        pane.setSmoothScrolling(false);

        //不滑动的时候
        pane.setOverscroll(false,false);

        // Only vertical scrolling: x is disabled and y allowed; with overscroll off the map stops
        // hard at its top and bottom.
        pane.setScrollingDisabled(true,false);

        // Each show builds a new pane, so the kept position is applied again on its first frame
        // and smooth scrolling comes on again at its 100th.
        flag_init=true;
        count=0;

        //初始化出来的贴图
        tex_tietie= GameTex.make(PkRes.tietie_png);



        //总体底层背景
        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.map, GSize.make(width,height),Gpoint.make(width/2,height/2));


        //总体底层其他特征四周边框+上部贴图
        GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.charpterplus,GSize.make(width,height/2),Gpoint.make(width/2,height+height/2/2));

        //第一栏上部的tietie图效果
        GameImage.make(gp_bg, tex_tietie,GSize.make(width,20),Gpoint.make(width/2,height));

        GSize size_r3=GSize.make(259,78);
        // Pieces with y above 800 lie in the part of the map seen only after scrolling.
        GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road3,size_r3,Gpoint.make(267,744));

        GSize size_r4=GSize.make(164,90);
        GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road4,size_r4,Gpoint.make(245,860));




        //第一关
        GSize size_fang1=GSize.make(175,153);
        // Chapter 1 has no lock check, so it can always be clicked.
        img_fang1=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang1,size_fang1,Gpoint.make(121-3,208));
        onImageClick(img_fang1);


        //第二关
        GSize size_fang2=GSize.make(127,144);
        img_fang2=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang2,size_fang2,Gpoint.make(373,378));
        onImageClick(img_fang2);
        /*判断一下对应的地方要不要加锁的标志一起显示出来*/
        GSize size_lock=GSize.make(60,60);
        // A value of 4 from GameData.getLevelData(n,1,4) marks chapter n locked. A lock icon is
        // drawn at the image's point, and unless SelectScreen.flag_test is set the image stops
        // taking touches. Chapters 3 to 7 repeat this, and the six values are reused below to pick
        // the pulsing image.
        int chp2LvEn=GameData.getLevelData(2,1,4);
        if(chp2LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(373,378));
            if(!SelectScreen.flag_test){
                img_fang2.setTouchable(Touchable.disabled);
            }
        }


        //第三关
        GSize size_fang3=GSize.make(111,136);
        img_fang3=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang3,size_fang3,Gpoint.make(136,496));
        onImageClick(img_fang3);
        /*判断一下对应的地方要不要加锁的标志一起显示出来*/
        int chp3LvEn=GameData.getLevelData(3,1,4);
        if(chp3LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(136,496));
            if(!SelectScreen.flag_test){
                img_fang3.setTouchable(Touchable.disabled);
            }
        }

        //第四关
        GSize size_coming=GSize.make(131,161);
        // size_coming is reused for chapters 4 to 7 and the coming-soon picture.
        img_fang4=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang4,size_coming,Gpoint.make(383,606));
        onImageClick(img_fang4);

        int chp4LvEn=GameData.getLevelData(4,1,4);
        if(chp4LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(383,606));
            if(!SelectScreen.flag_test) {
                img_fang4.setTouchable(Touchable.disabled);
            }
        }


        //第5关
        size_coming=GSize.make(131,148);
        img_fang5=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang5,size_coming,Gpoint.make(124,680));
        onImageClick(img_fang5);

        int chp5LvEn=GameData.getLevelData(5,1,4);
        if(chp5LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(124,680));
            if(!SelectScreen.flag_test) {
                img_fang5.setTouchable(Touchable.disabled);
            }
        }

        //第6关
        size_coming=GSize.make(117,147);
        img_fang6=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang6,size_coming,Gpoint.make(365,825));
        onImageClick(img_fang6);
        int chp6LvEn=GameData.getLevelData(6,1,4);
        if(chp6LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(365,825));
            if(!SelectScreen.flag_test) {
                img_fang6.setTouchable(Touchable.disabled);
            }
        }


        //第7关
        size_coming=GSize.make(124,133);
        img_fang7=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang7,size_coming,Gpoint.make(130,917));
        onImageClick(img_fang7);
        int chp7LvEn=GameData.getLevelData(7,1,4);
        if(chp7LvEn==4){
            GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock,Gpoint.make(130,917));
            if(!SelectScreen.flag_test) {
                img_fang7.setTouchable(Touchable.disabled);
            }
        }

        //即将推出的贴图
        size_coming=GSize.make(105.3f,92.3f);
        // Decoration only, with no click listener. The chain after it pulses exactly one image:
        // the highest chapter whose value isn't 4, or chapter 1 when chapters 2 to 7 all are.
        // Example: with chapters 2 and 3 not at 4 and chapters 4 to 7 at 4, the first two tests
        // fail and chapter 3 pulses.
        GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.comingsoon,size_coming,Gpoint.make(385,1053));

        //最后一个已解锁的关卡循环缩放
        if(chp2LvEn==4
                &&chp3LvEn==4
                &&chp4LvEn==4
                &&chp5LvEn==4
                &&chp6LvEn==4
                &&chp7LvEn==4) {
            //第一关
            img_fang1.addAction(scaleForever());
        }else if(chp2LvEn!=4
                &&chp3LvEn==4
                &&chp4LvEn==4
                &&chp5LvEn==4
                &&chp6LvEn==4
                &&chp7LvEn==4) {
            //第二关
            img_fang2.addAction(scaleForever());
        }
        else if(chp3LvEn!=4
                &&chp4LvEn==4
                &&chp5LvEn==4
                &&chp6LvEn==4
                &&chp7LvEn==4
                ) {
            //第三关
            img_fang3.addAction(scaleForever());
        }
        else if(chp4LvEn!=4
                &&chp5LvEn==4
                &&chp6LvEn==4
                &&chp7LvEn==4
                ) {
            //第四关
            img_fang4.addAction(scaleForever());
        }
        else if(chp5LvEn!=4
                &&chp6LvEn==4
                &&chp7LvEn==4
                ) {
            //第5关
            img_fang5.addAction(scaleForever());
        }
        else if(chp6LvEn!=4
                &&chp7LvEn==4
                ) {
            //第6关
            img_fang6.addAction(scaleForever());
        }
        else if(chp7LvEn!=4
                ) {
            //第7关
            img_fang7.addAction(scaleForever());
        }

        GameMusic.BgMusicPlayStop();

    }

    /**
     * Grows to 110% in 0.5 s and shrinks back in 0.5 s, repeating forever, so one pulse lasts a
     * second.
     */
    public Action scaleForever(){
        float t=0.5f;
        ScaleToAction s1 = Actions.scaleTo(1.1f,1.1f,t);
        ScaleToAction s2 = Actions.scaleTo(1,1,t);
        SequenceAction seq = Actions.sequence(s1,s2);
        RepeatAction rr=Actions.forever(seq);
        return rr;
    }

    @Override
    public void render(float delta) {
        // Only the color buffer is cleared; stage.act() without an argument uses the frame's own
        // delta time.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();

        // Back through MainActivity returns to the start screen, as the back key does.
        if(FLAG_JUMP){
            FLAG_JUMP=false;
            MyGame.game.setScreen(MyGame.game.startScreen);
        }

        // Runs once per show, after the stage has drawn once, so the pane has been laid out and
        // knows its scroll range. The saved fraction runs from 0 at the top to 1 at the bottom, so
        // 0.5 puts the view 200 of the 400 units down.
        if(flag_init&&pane!=null){
            pane.setScrollPercentY(G.percentY);

            System.out.println(pane.getScrollPercentY());

            flag_init=false;
        }

       // count keeps growing past 100, so this switch happens on that single frame only.
       if(count==100){
           if(pane!=null){
               pane.setSmoothScrolling(true);
           }
       }
        count++;
    }

    /**
     * 点击选择关卡，显示一个具体的方格
     * @param img
     */
    public void onImageClick(final Image img){
        // Fires on touch down, so a chapter opens on press rather than on release; calling super
        // keeps the ClickListener's own press tracking.
        img.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameMusic.play(GameMusic.SND_BTN);

                //到了对应的该跳到哪一页了
                openChapter(img);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * 来判断进入到了下一张关卡
     * @param img
     */
    public void openChapter( Image img){
        // Stays -1 for an image that is none of the seven, leaving G.GAMECHP unchanged.
        int index=-1;
        if(img.equals(img_fang1)){
            index=INDEX_CHP1;
        }
        if(img.equals(img_fang2)){
            index=INDEX_CHP2;
        }
        if(img.equals(img_fang3)){
            index=INDEX_CHP3;
        }
        if(img.equals(img_fang4)){
            index=INDEX_CHP4;
        }
        if(img.equals(img_fang5)){
            index=INDEX_CHP5;
        }
        if(img.equals(img_fang6)){
            index=INDEX_CHP6;
        }
        if(img.equals(img_fang7)){
            index=INDEX_CHP7;
        }

        // Chapter in use before this click, compared after the switch below.
        int lastChp=G.GAMECHP;

        switch (index){
            case INDEX_CHP1:
                G.GAMECHP=1;
                break;
            case INDEX_CHP2:
                G.GAMECHP=2;
                break;
            case INDEX_CHP3:
                G.GAMECHP=3;
                break;
            case INDEX_CHP4:
                G.GAMECHP=4;
                break;
            case INDEX_CHP5:
                G.GAMECHP=5;
                break;
            case INDEX_CHP6:
                G.GAMECHP=6;
                break;
            case INDEX_CHP7:
                G.GAMECHP=7;
                break;
        }

        // Selection state is cleared only when a different chapter was picked; reopening the same
        // chapter keeps it.
        if (lastChp!=G.GAMECHP){
            SelectScreen.clear();
        }
        //点击关卡去到对应的关卡选项
        game.setScreen(MyGame.game.selectScreen);
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * show() builds a new pane each time, so this saved fraction is the only scroll state that
     * carries over to the next visit.
     */
    @Override
    public void hide() {
        gLog.error("CharpterScreen_Scroll Hide");
        if(pane!=null) {
            G.percentY = pane.getScrollPercentY();
        }
    }

    @Override
    public void pause() {

        gLog.error("CharpterScreen_Scroll Pause:"+ G.name_screen);

    }

    @Override
    public void resume() {
        gLog.error("CharpterScreen_Scroll resume");
    }

    @Override
    public void dispose() {
        gLog.error("CharpterScreen_Scroll Dispose");
    }


}
