/*
 * Lists the image and sound file names of the game as public static arrays grouped by use, with no
 * methods. The image lists overlap: files_chp and files_game repeat entries that also sit in
 * filename and filename2. Those two together run in largely alphabetical order, with filename
 * holding 91 names up to hengshu1.png and filename2 going on from ice1.png. Every array and every
 * element is non-final and shared. A caller that replaces an entry or a whole array therefore
 * changes it for every other reader.
 */
package com.game.res;

public class ResLoad {
	
	
	// 闯关   文件列表
		public static String [] files_chp = 
		{	//.png .jpg
			"astar1.png",   "astar2.png",  "bg_grey.png",  "boomnum0.png",
			"boomnum1.png",  "boomnum2.png", "boomnum3.png",  "boomnum4.png",
			"brick1.png",   "cha.png",    "cheng.png",  "collect.png" ,
			"collectspecify.png", "completemove.png","completesec.png","cube.png",
			"diagonal.png",  "diagonal1.png",  "eliminate.png", "finaltry.png",
			"ice1.png",  "ice2.png",	 "iceboom.png",  "icon0.png",
			"icon1.png", "icon2.png",    "icon3.png",    "icon4.png",
			 "left.png",    "loading.jpg",    "lock.png",  "makespshang.png",
			"makespxia.png",  "menu.png",    "movebonus.png" ,      "music01.png",
			"music02.png",   "next.png",    "next_x.png",  "nomorematch.png",
			"num1.png",   "num2.png",     "num3.png",    "num4.png",
			"num5.png",   "num6.png",    "num7.png",    "num8.png",
			"num_schapter.png", "palacetitle.png" , "pause_game_1.png" , "pause_game_2.png",
			"play.png",     "playx.png",     "prog1.png",      "prog2.png",
			"prog3.png",     "progmove.png", "rate.png",   "resume.png",
			"retry.png" ,   "retry_x.png",  "star.png",    "star2.png",
			"starbig.png","s_frame.png",    "thunderball.png", "wanmei.png",
			"stoneboom.png" , "zan_e.png" , "zan_g.png" ,"zan_p.png",
			"boom.png",  "boom9.png" , "boomcommon.png"
		};
		
		/**
		 * Three entries counted from 0, so bgGame[0] is scene1.jpg and bgGame[2] is scene3.jpg.
		 * PkRes.bgGame repeats scene1.jpg at index 0, so its index for the same file is one
		 * higher. Index 3 or more throws ArrayIndexOutOfBoundsException here.
		 */
		public static String[]	bgGame = {"scene1.jpg","scene2.jpg","scene3.jpg"};
		

		
		/**
		 * Holds 61 names, all .png. Many of them, such as the guide, candy and frame images, also
		 * appear in filename, so a caller that goes through both lists meets those names twice.
		 */
		public static String [] files_game =
		{		
			//.png
					"frame_leftdown.png",  "frame_leftdownding1.png",  "frame_leftshu.png",   "frame_leftup.png",   
					"frame_leftupding1.png", "frame_rightdown.png",   "frame_rightdownding1.png",  "frame_rightshu.png",  
					"frame_rightup1.png",  "frame_rightupding.png",   "frame_rightupding1.png",  "frame_shangheng.png",
					"frame_xiaheng.png",   "frame_youshang.png",      "frame_zuoshang.png",     "stone1.png",
					"stone2.png",   "guide1.png",   "guide2.png",	 "guide3.png",	
					"guide4.png", "guide5.png", "guide6.png" , "guide7.png",  
					"bg_completed.png", "bg_failed.png","bg_failed1.png", "bg_paused.png",
					"candy0.png" ,  "candy0_a.png", "candy0_b.png" , "candy1.png" , 
					"candy1_a.png" , "candy1_b.png" , "candy2.png" , "candy2_a.png" , 
					"candy2_b.png" , "candy3.png" , "candy3_a.png" , "candy3_b.png" , 
					"candy4.png" , "candy4_a.png" , "candy4_b.png" , "candy_bomb_0.png" , 
					"candy_bomb_1.png" , "candy_bomb_2.png" , "candy_bomb_3.png" , "candy_bomb_4.png" , 
					"candy_king.png" ,"fruit0.png", "fruit1.png", "fruit2.png",
					"fruitlabel.png", "getpoints.png", "goal_plate.png", "gou.png" ,
					"hengshu.png",  "hengshu1.png",  "sun.png", "title_new_move.png" ,
					"title_new_time.png"  
		};
		
		
		/**
		 * Seventeen names, all .ogg except great.mp3. Code that handles these files by extension
		 * has to accept both formats. None of them appears in the image lists, and boomcommon.ogg
		 * shares its stem with the image boomcommon.png.
		 */
		public static  String [] musicfiles = 
		{
				"bg.ogg" , "button_down.ogg" , "candyspgrow1.ogg" , "bomb_blast.ogg",
				"boxmove.ogg" , "boomcommon.ogg" , "notswap.ogg" , "brickthrow.ogg",
				"nomatch.ogg" , "fruit_arrive.ogg" , "lockboom.ogg" , "effect_hyper.ogg",
				"iceboom.ogg" , "stonebreak.ogg" , "great.mp3",  "warningmove.ogg",
				"warningtime.ogg" 
		};
		
		
		
		// 游戏图片列表
			public static String[]  filename = 
			{
	//          1                     2                    3                4
			"astar1.png",  		"astar2.png",  		"bg_chapter.jpg", 		"bg_completed.png",
			"bg_failed.png",	"bg_failed1.png",	"bg_grey.png",			"bg_paused.png",
			
			"bg_schapter.jpg",	"boom.png",			"boom9.png",			"boomcommon.png",
			"boomnum0.png",		"boomnum1.png"	,	"boomnum2.png",			"boomnum3.png",
			
			"boomnum4.png",		"brick1.png",		"brickboom.png",		"candy0.png",
			"candy0_a.png",		"candy0_b.png",		"candy1.png",			"candy1_a.png",
			
			"candy1_b.png",		"candy2.png",		"candy2_a.png",			"candy2_b.png",
			"candy3.png",		"candy3_a.png",		"candy3_b.png",			"candy4.png",
			 
			"candy4_a.png",		"candy4_b.png",		"candy_bomb_0.png",		"candy_bomb_1.png",
			"candy_bomb_2.png",	"candy_bomb_3.png",	"candy_bomb_4.png",		"candy_king.png",
			
			"castletitle.png",	"cha.png",			"charts.png",			"cheng.png",
			"chp_lock.png",		"cloud.png",		"collect.png",			"collectspecify.png",
			
			"comingsoon.png",	"completemove.png",	"completesec.png",		"countrytitle.png",
			"cube.png",			"diagonal.png",		"diagonal1.png",		"eliminate.png",
			
			"fang1.png",		"fang2.png",		"fang3.png",			"finaltry.png",
			"frame_leftdown.png","frame_leftdownding1.png","frame_leftshu.png",	"frame_leftup.png",
			
			"frame_leftupding1.png","frame_rightdown.png","frame_rightdownding1.png","frame_rightshu.png",
			"frame_rightup1.png","frame_rightupding.png","frame_rightupding1.png",	"frame_shangheng.png",
			
			"frame_xiaheng.png","frame_youshang.png","frame_zuoshang.png","fruit0.png",
			"fruit1.png",		"fruit2.png",		"fruitlabel.png",		"getpoints.png",
			
			"goal_plate.png",	"gou.png",			"guide1.png",			"guide2.png",
			"guide3.png",		"guide4.png",		"guide5.png",			"guide6.png",
			
			"guide7.png", 		"hengshu.png",		"hengshu1.png"
			
			};
			
			/**
			 * Continues filename from ice1.png with 76 names, among them six .jpg files: loading,
			 * the three scenes, startbg and xxxx. Together with filename it covers the names in
			 * files_chp and files_game, so loading both of those lists as well meets many files a
			 * second time.
			 */
			public static String [] filename2 =
			{						
					 "ice1.png",  		"ice2.png",  		"iceboom.png",     "icon0.png",
					 "icon1.png", 		"icon2.png",  		"icon3.png",		"icon4.png",
					 
					 "ic_point1.png","ic_point2.png",		"left.png",			"levelicon.png",
					 "loading.jpg",	"loading1.png",		"lock.png",			"makespshang.png",
					 
					 "makespxia.png","menu.png",			"movebonus.png",	"music01.png",
					 "music02.png",  "next.png",			"next_x.png",		"nomorematch.png",
					 
					 "num1.png",	"num2.png",			"num3.png",			"num4.png",
					 "num5.png",	"num6.png",			"num7.png",			"num8.png",
					 
					 "num9.png",	"num_schapter.png",	"palacetitle.png",	"pause_game_1.png",
					 "pause_game_2.png","play.png",		"playx.png",	    "prog1.png",
					 
					 "prog2.png",	"prog3.png",		"progmove.png",     "rate.png",
					 "resume.png",	"retry.png" ,		"retry_x.png",		"right.png",
					 
					 "scene1.jpg",	"scene2.jpg",		"scene3.jpg",  		"sound01.png",
					 "sound02.png",	"star.png",			"star2.png",		"starbig.png",
					 
					 "startbg.jpg", "stone1.png",		"stone2.png",		"stoneboom.png",
					 "sun.png",		"s_frame.png",		"thunder0.png",		"thunder1.png",
					 
					 "thunder2.png","thunder3.png",		"thunder4.png",		"thunderball.png",
					 "title_main.png","title_new_move.png","title_new_time.png","wanmei.png",
					 
					 "xxxx.jpg",	"zan_e.png" ,		"zan_g.png" ,		"zan_p.png"
			};
		
			
	
	
}
