/*
 * Keeps resource names as public static strings that other code reads directly, with no methods
 * and no state beyond the fields themselves. The names without an extension, such as candy0 or
 * nextx, follow the file names in ResLoad with underscores and the extension dropped, as nextx for
 * next_x.png. The fields ending in _png, _jpg or .pack hold a full file name instead. Fields that
 * are final with a literal value are compile-time constants, copied into the classes that read
 * them, so changing one means recompiling those readers. The non-final fields are read at run
 * time, and any class can reassign them, which changes the value for every reader loaded by the
 * same class loader.
 */
package com.game.res;

/**
 * Every member is static, so readers use PkRes.name without creating an instance.
 */
public class PkRes {

    /**
     * Unlike the bare names below, this holds a file name with its extension; it is not final, so
     * a reassignment made before it is read changes which pack file is named.
     */
    public static String start = "start.pack";

    // start.pack

    public static String target = "target";
    /**
     * Together with target above and bingo below, this has no file of the same name in any ResLoad
     * list.
     */
    public static String xxx = "xxx";
    public static String bingo = "bingo";


    /**
     * These are final constants, so their values are inlined where they are read; each pairs with
     * a bare name declared further down, guide1_png with guide1 through guide7_png with guide7,
     * and goalplate_png with goalplate.
     */
    public static final String goalplate_png = "goalplate.png";
    public static final String guide1_png = "guide1.png";
    public static final String guide2_png = "guide2.png";
    public static final String guide3_png = "guide3.png";
    public static final String guide4_png = "guide4.png";
    public static final String guide5_png = "guide5.png";
    public static final String guide6_png = "guide6.png";
    public static final String guide7_png = "guide7.png";

    public static String astar1 = "astar1";
    public static String astar2 = "astar2";
    /**
     * bgchapter mirrors the list entry bg_chapter.jpg with the underscore and extension removed,
     * the pattern most bare names here follow.
     */
    public static String bgchapter = "bgchapter";
    public static String map = "map";

    /**
     * Neither name has a file in the ResLoad lists; the full name for tietie is kept separately in
     * tietie_png near the end.
     */
    public static String charpterplus = "charpterplus";
    public static String tietie = "tietie";


    /**
     * Six background names; bggrey and bgschapter mirror bg_grey.png and bg_schapter.jpg in
     * ResLoad.filename.
     */
    public static String bgcompleted = "bgcompleted";
    public static String bgfailed = "bgfailed";
    public static String bgfailed1 = "bgfailed1";
    public static String bggrey = "bggrey";
    public static String bgpaused = "bgpaused";
    public static String bgschapter = "bgschapter";

    /**
     * Final partners for four of the six background names above; bggrey and bgschapter have no
     * such partner.
     */
    public static final String bgcompleted_png = "bgcompleted.png";
    public static final String bgfailed_png = "bgfailed.png";
    public static final String bgfailed1_png = "bgfailed1.png";
    public static final String bgpaused_png = "bgpaused.png";

    /**
     * All three appear in ResLoad.files_chp and filename, and boomcommon shares its stem with
     * boomcommon.ogg in ResLoad.musicfiles.
     */
    public static String boom = "boom";
    public static String boom9 = "boom9";
    public static String boomcommon = "boomcommon";

    /**
     * Numbered 0 to 4 with no gap; ResLoad lists boomnum0.png through boomnum4.png in the same
     * order.
     */
    public static String boomnum0 = "boomnum0";
    public static String boomnum1 = "boomnum1";
    public static String boomnum2 = "boomnum2";
    public static String boomnum3 = "boomnum3";
    public static String boomnum4 = "boomnum4";

    /**
     * ResLoad.filename holds brick1.png and brickboom.png, but no file named brick2.
     */
    public static String brick1 = "brick1";
    public static String brick2 = "brick2";

    /**
     * Five sets numbered 0 to 4, each with a plain name plus a and b variants; the lists spell the
     * variants with an underscore, as candy0_a.png.
     */
    public static String candy0 = "candy0";
    public static String candy0a = "candy0a";
    public static String candy0b = "candy0b";
    public static String candy1 = "candy1";
    public static String candy1a ="candy1a";
    public static String candy1b = "candy1b";
    public static String candy2 = "candy2";
    public static String candy2a = "candy2a";
    public static String candy2b = "candy2b";
    public static String candy3 = "candy3";
    public static String candy3a = "candy3a";
    public static String candy3b = "candy3b";
    public static String candy4 = "candy4";
    public static String candy4a = "candy4a";
    public static String candy4b = "candy4b";
    /**
     * candybomb0 to candybomb4 use the same 0 to 4 numbering as the candy sets above, and the
     * lists spell them candy_bomb_0.png and so on.
     */
    public static String candybomb0 = "candybomb0";
    public static  String candybomb1 = "candybomb1";
    public static  String candybomb2 = "candybomb2";
    public static  String candybomb3 = "candybomb3";
    public static  String candybomb4 = "candybomb4";
    public static  String candyking = "candyking";
    /**
     * Of these title names only castletitle has a file in ResLoad.filename; title_chp6 and
     * title_chp7 keep an underscore, unlike the other bare names.
     */
    public static String castletitle = "castletitle";
    public static String titleskylinerdiner = "titleskylinerdiner";
    public static String titlewindmillcafe = "titlewindmillcafe";
    public static String title_chp6 = "title_chp6";
    public static String title_chp7 = "title_chp7";

    /**
     * chplock mirrors chp_lock.png; the rest of this group matches its list file name apart from
     * the extension.
     */
    public static String cha = "cha";
    public static String charts = "charts";
    public static String cheng = "cheng";
    public static String chplock = "chplock";
    public static String cloud = "cloud";
    public static String collect = "collect";
    public static String collectspecify = "collectspecify";
    public static String comingsoon = "comingsoon";
    public static String completemove = "completemove";
    public static String completesec = "completesec";
    public static String countrytitle = "countrytitle";
    public static String cube = "cube";
    public static String diagonal = "diagonal";
    public static String diagonal1 = "diagonal1";
    public static String eliminate = "eliminate";
    /**
     * ResLoad.filename lists only fang1.png to fang3.png, so fang4 to fang7 have no file there.
     */
    public static String fang1 = "fang1";
    public static String fang2 = "fang2";
    public static String fang3 = "fang3";
    public static String fang4 = "fang4";
    public static String fang5 = "fang5";
    public static String fang6 = "fang6";
    public static String fang7 = "fang7";

    /**
     * Neither road name appears in the ResLoad lists.
     */
    public static String road3 = "road3";
    public static String road4 = "road4";

    public static String finaltry = "finaltry";

    /**
     * Fifteen frame pieces, each matching one of the fifteen frame_ entries that open
     * ResLoad.files_game once the underscore after frame is dropped.
     */
    public static String frameleftdown = "frameleftdown";
    public static String frameleftdownding1 = "frameleftdownding1";
    public static String frameleftshu = "frameleftshu";
    public static String frameleftup = "frameleftup";
    public static String frameleftupding1 = "frameleftupding1";
    public static String framerightdown = "framerightdown";
    public static String framerightdownding1 = "framerightdownding1";
    public static String framerightshu = "framerightshu";
    public static String framerightup1 = "framerightup1";
    public static String framerightupding = "framerightupding";
    public static String framerightupding1 = "framerightupding1";
    public static String frameshangheng = "frameshangheng";
    public static String framexiaheng = "framexiaheng";
    public static String frameyoushang = "frameyoushang";
    public static String framezuoshang = "framezuoshang";


    /**
     * txtcollect has no file in the ResLoad lists, while goalplate mirrors goal_plate.png.
     */
    public static String fruit0 = "fruit0";
    public static String fruit1 = "fruit1";
    public static  String fruit2 = "fruit2";
    public static  String fruitlabel = "fruitlabel";
    public static String getpoints = "getpoints";
    public static String goalplate = "goalplate";
    public static String txtcollect = "txtcollect";
    public static  String gou = "gou";

    /**
     * Same stems as guide1_png to guide7_png near the top, but without an extension and not final.
     */
    public static String guide1 = "guide1";
    public static String guide2 = "guide2";
    public static String guide3 = "guide3";
    public static String guide4 = "guide4";
    public static String guide5 = "guide5";
    public static String guide6 = "guide6";
    public static String guide7 = "guide7";


    public static String hengshu = "hengshu";
    public static String hengshu1 = "hengshu1";

    /**
     * icon0 to icon4 count from 0 like the candy sets, and icpoint1 and icpoint2 mirror
     * ic_point1.png and ic_point2.png.
     */
    public static String ice1 = "ice1";
    public static String ice2 = "ice2";
    public static String iceboom = "iceboom";
    public static String icon0 = "icon0";
    public static String icon1 = "icon1";
    public static String icon2 = "icon2";
    public static String  icon3 = "icon3";
    public static String icon4 = "icon4";
    public static String icpoint1 = "icpoint1";
    public static String icpoint2 = "icpoint2";
    public static String left = "left";
    public static String loading = "loading";
    public static String loading1 = "loading1";
    public static String lock = "lock";
    public static String makespshang = "makespshang";
    public static String makespxia = "makespxia";
    public static  String menu = "menu";
    public static  String movebonus = "movebonus";
    public static String music01 = "music01";
    public static String music02 = "music02";
    public static String next = "next";
    public static String nextx = "nextx";
    public static String nomorematch = "nomorematch";
    /**
     * These count from 1 up to num10, while ResLoad.filename2 lists num1.png to num9.png and
     * files_chp stops at num8.png.
     */
    public static String num1 = "num1";
    public static String num2 = "num2";
    public static String num3 = "num3";
    public static String num4 = "num4";
    public static String num5 = "num5";
    public static  String num6 = "num6";
    public static  String num7 = "num7";
    public static  String num8 = "num8";
    public static  String num9 = "num9";
    public static String num10 = "num10";
    public static String numschapter = "numschapter";
    public static String palacetitle = "palacetitle";
    /**
     * pausegame1 and pausegame2 mirror pause_game_1.png and pause_game_2.png.
     */
    public static String pausegame1 = "pausegame1";
    public static String pausegame2 = "pausegame2";
    public static  String play = "play";
    public static String playx = "playx";
    public static  String prog1 = "prog1";
    public static String prog2 = "prog2";
    public static  String prog3 = "prog3";
    public static String progmove = "progmove";

    public static String rate = "rate";
    public static String resume = "resume";
    public static String retry = "retry";
    public static String retryx = "retryx";

    public static String right = "right";
    /**
     * The names run to scene7, while the ResLoad lists hold only scene1.jpg to scene3.jpg; bgGame
     * at the end gives full names for the first three.
     */
    public static String scene1 = "scene1";
    public static String scene2 = "scene2";
    public static String scene3 = "scene3";
    public static String scene4 = "scene4";
    public static String scene5 = "scene5";
    public static String scene6 = "scene6";
    public static String scene7 = "scene7";
    public static  String sound01 = "sound01";
    public static  String sound02 = "sound02";
    public static String star ="star";
    public static String star2 = "star2";
    public static String starbig = "starbig";
    public static String startbg = "startbg";
    public static  String stone1 = "stone1";
    public static  String stone2 = "stone2";
    public static String stoneboom = "stoneboom";
    public static String sun = "sun";
    public static String sframe = "sframe";
    public static String thunderball = "thunderball";
    public static String titlenewmove = "titlenewmove";
    public static String titlenewtime = "titlenewtime";
    /**
     * zane, zang and zanp mirror zan_e.png, zan_g.png and zan_p.png.
     */
    public static String wanmei = "wanmei";
    public static String zane = "zane";
    public static String zang = "zang";
    public static String zanp = "zanp";
    /**
     * No file named dialogfail appears in the ResLoad lists.
     */
    public static String dialogfail = "dialogfail";

    /**
     * Unlike the _png fields at the top, this one is not final, so it is read at run time and can
     * be reassigned.
     */
    public static String num7_png = "num7.png";




    /**
     * Full names for four images, all non-final; loading_jpg and startbg_jpg match loading.jpg and
     * startbg.jpg in ResLoad.filename2.
     */
    public static String loading_jpg = "loading.jpg";
    public static String startbg_jpg = "startbg.jpg";
    public static String bgchapter_jpg = "bgchapter.jpg";
    public static String tietie_png = "tietie.png";


    /**
     * Indexes 0 and 1 both give scene1.jpg, so a scene number counted from 1 reads directly:
     * bgGame[1] is scene1.jpg and bgGame[3] is scene3.jpg, while index 0 still yields a valid
     * name. ResLoad.bgGame holds the same three files without the repeat, so an equal index there
     * is one scene further on, with bgGame[2] giving scene3.jpg instead of scene2.jpg. Index 4 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    public static String [] bgGame = {"scene1.jpg","scene1.jpg","scene2.jpg","scene3.jpg"};

}
