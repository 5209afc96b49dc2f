/*
 * File names of the game's audio assets, used as lookup keys when `GameMusic` calls
 * `MusicLoaded.getMusic` or `MusicLoaded.getSound`. The assets mix `.ogg` and `.mp3` files, and
 * several constants differ from their file names, so a constant must be edited to match any
 * renamed asset.
 */
package com.game.music;

public class Msc{

    /**
     * Fetched again on every `BgMusicPlayStop` call and looped.
     */
    public static final String bg               ="bg.ogg";
    public static final String  bomb_blast       ="bomb_blast.ogg";  //爆炸时音乐
    public static final String  boomcommon       ="boomcommon.ogg";  //普通爆炸
    public static final String  boxmove       ="boxmove.ogg";  //小方块移动
    public static final String  brickthrow       ="brickthrow.ogg";  //megacandy 扔石头
    public static final String  button_down       ="button_down.ogg";  //button down
    /**
     * Loaded into `GameMusic.snd_candyLand` at class initialization, although
     * `play(SND_CANDY_LAND)` plays nothing.
     */
    public static final String  candy_land       ="candy_land.mp3";  //落地时
    public static final String  effect_hyper       ="effect_hyper.ogg";  //横竖特效时音乐
    /**
     * The constant is `fail` but the asset file is `fail1.ogg`.
     */
    public static final String  fail       ="fail1.ogg";  //fail
    public static final String  finaltry       ="finaltry.ogg";  //最后一次机会
    public static final String  fruit_arrive       ="fruit_arrive.ogg";  //出现水果时音乐
    public static final String  great       ="great.mp3";  //GREAT
    public static final String  iceboom       ="iceboom.ogg";  //ice bomb 时音乐
    public static final String  lockboom       ="lockboom.ogg";  //筐筐消除时音乐
    public static final String  nomatch       ="nomatch.ogg";  //没有匹配时音乐
    public static final String  notswap       ="notswap.ogg";  //不能交换时音乐
    /**
     * Backs `SND_SP_GROW`, played at volume 0.3.
     */
    public static final String  spgrow       ="candyspgrow1.ogg";  //候选特效糖果的形成
    public static final String  stonebreak       ="stonebreak.ogg";  //石块砸碎时候的声音
    public static final String  success       ="success1.ogg";  //success！
    public static final String  thunder       ="thunder.ogg";  //megaCandy 落地雷声
    public static final String  unswap       ="unswap.ogg";  //unswap
    /**
     * Played by `playWarningMove` when 5 or fewer moves remain.
     */
    public static final String  warningmove       ="warningmove.ogg";  //警告步数  5步内
    /**
     * Played as a looping `Music` object that `GameMusic.stopWarningTime` ends.
     */
    public static final String  warningtime       ="warningtime.ogg";  //警告时间 10s 时


}
