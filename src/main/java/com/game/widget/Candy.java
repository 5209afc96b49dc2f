/*
 * Models one candy or fruit as an Image in the candy layer, centred on a grid cell and sized to
 * nine tenths of a cell. Static lookups find candies by hit-testing the candy layer at a point, or
 * through the Cube at a row and column, falling back to the candy held under a lock. doCrush is
 * the main path: it either breaks a lock and stops, or plays the effect for the candy's type,
 * empties its cell and removes it from the stage and GameScreen.candyArrayList. It then breaks the
 * brick under it and any stone or ice in the four neighbouring cells, may spawn a special candy in
 * its place, and finally updates progress and asks for another fall check. Board state is shared
 * through static fields on G, GameScreen and Cube.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Lock;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.config.G;
import com.game.hengshucrush.HengAnimation;
import com.game.hengshucrush.ShuAnimation;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.specialcrush.BombCrush;
import com.game.specialcrush.HengShuCrush;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

// 糖果类
// 显示area Gp_candy层
// 主要方法：getCandy() doCrush()

public class Candy extends Image {

	/**
	 * Shared by all candies and overwritten on every construction; they hold the size of the last
	 * candy built.
	 */
	public static float w;
	public static float h;

	/**
	 * Type codes: 0 to 4 are candies and 10 and up are fruit, and make and the constructor treat
	 * any type of 10 or more as fruit.
	 */
	public static final int TYPE_COMMON = 0;
	public static final int TYPE_HENG = 1;
	public static final int TYPE_SHU = 2;
	public static final int TYPE_BOMB = 3; 
	public static final int TYPE_KING = 4;
	public static final int TYPE_NOTCANDY = -1;
	
	// 水果类型
	public static final int TYPE_XIGUA_0 = 10;
	public static final int TYPE_PINGGUO_1 = 11;
	public static final int TYPE_SHUIMITAO_2 = 12;


	/**
	 * Texture ids indexed by color, so color must be 0 to 4 for these four arrays.
	 */
	public static String candyId_common[] = { PkRes.candy0,PkRes.candy1,PkRes.candy2,PkRes.candy3,PkRes.candy4};
	// 横
	public static String candyId_heng[] = { PkRes.candy0a,PkRes.candy1a,PkRes.candy2a,PkRes.candy3a,PkRes.candy4a};
	// 竖
	public static String candyId_shu[] = { PkRes.candy0b,PkRes.candy1b,PkRes.candy2b,PkRes.candy3b,PkRes.candy4b};
	// 包
	public static String candyId_bomb[] = { PkRes.candybomb0,PkRes.candybomb1,PkRes.candybomb2,PkRes.candybomb3,PkRes.candybomb4};

	public static String candyId_King = PkRes.candyking;
	
	// 水果PNG
	public static String[] fruitIdArray = {PkRes.fruit0,PkRes.fruit1,PkRes.fruit2};


	/**
	 * Labels indexed by MOVE_NORMAL, MOVE_START and MOVE_END, which are 0 to 2.
	 */
	public static String[] MOVESTATE_STRING = { "MOVE_NORMAL", "MOVE_START", "MOVE_END"};

	/**
	 * Same size the constructor computes: 0.9 of a cell wide, with the height divided by
	 * G.MY_SCALE.
	 */
	public static GSize size_candy = GSize.make((0.9f * G.Len),(0.9f * G.Len)/ G.MY_SCALE);

	// 两个交换对换的cuke
	public static Candy swapCandy_A = null;
	public static Candy swapCandy_B = null;


	public static final int MOVE_NORMAL = 0;
	public static final int MOVE_START = 1;
	public static final int MOVE_END = 2;
	public static final int MOVE_SWAPED = 3;
	
	
	
	String name_candy = "candy";

	public int color = 0;
	public int type = TYPE_COMMON;
	public int MOVESTATE = 0; // 0=MOVE_NORMAL 1=MOVE_START 2=MOVE_END

	public int CrushValue_Heng = 0;
	public int CrushValue_Shu = 0;

	public boolean Be_HasCrush = false;
	public boolean Be_MakingSpecial = false;

	public int SP_MAKE_TYPE = - 1;
	public boolean is_Making_Special = false;
	public boolean is_matched = false;
	public boolean specialBomb = false;

	public int flag_merge = 0; // 合并缩放标志位 0未合并 1：合并开始 2：合并结束
	public boolean flag_swaped = false;  // 标记是否无效交换位置

	public Candy(Group gp_candy, TextureRegion region, Gpoint p, int color,int theType) {
		super(region);

		GSize size = GSize.make((0.90f * G.Len),(0.90f * G.Len)/ G.MY_SCALE);
		setSize(size.x, size.y);
		
		CANDY_SIZE = size;
		
		w = size.x;
		h = size.y;

		// The position is the lower-left corner, so half the size is subtracted to centre the
		// candy on p. The centred origin lets getPosition recover p and makes scaling happen
		// around the centre.
		setPosition(p.x - w / 2.0f, p.y- h / 2.0f);
		setOrigin(w / 2.0f, h / 2.0f);

		gp_candy.addActor(this);
		this.setName(name_candy);

		this.color = color;
		// King candies get color -1 and fruit gets color 10, so neither matches a regular color 0
		// to 4.
		if(theType==Candy.TYPE_KING)this.color = -1;
		if(theType>=10)this.color = 10;
		type = theType;

	}
	
	public static GSize CANDY_SIZE = GSize.make(0.0f,0.0f);

	public static Candy make(Group gp_candy, Gpoint p, int color, int type, float toSize) {

		// Used when the type matches no case below, for example TYPE_NOTCANDY.
		String candyId = "candy0.png";
		if (type == TYPE_COMMON) {
			candyId = candyId_common[color];
		}
		if (type == TYPE_HENG) {
			candyId = candyId_heng[color];
		}
		if (type == TYPE_SHU) {
			candyId = candyId_shu[color];
		}
		if (type == TYPE_BOMB) {
			candyId = candyId_bomb[color];
		}
		if(type== Candy.TYPE_KING){
			candyId = candyId_King;
		}
		// 水果PNG
				if(type>=Candy.TYPE_XIGUA_0){
					// Fruit ids are offset from 10: type 11 picks fruitIdArray[1].
					candyId = fruitIdArray[type-10];
				}

		TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, candyId);
		Candy candy = new Candy(gp_candy, tex, p, color,type);

		// toSize scales around the centred origin, and toBack puts the new candy behind the others
		// in the candy layer.
		candy.setScale(toSize);
		candy.toBack();
		
		
		// 新插入了一个糖果
		Cube cube = candy.getCube();
		// Only an empty cell is marked as holding a candy; a cell in any other state keeps that
		// state.
		if(cube!=null && cube.HAS_WHAT== Cube.HASNOTHING){
			cube.HAS_WHAT = Cube.HASCANDY;

		}


		return candy;
	}

	/*****************************************************************
	 * 属性
	 ****************************************************************/
	// 糖果在area的真实位置（中心点）
	public Gpoint getPosition() {
		// Corner plus origin (half the size) gives back the point the candy was centred on.
		return Gpoint.make(getX() + getOriginX(), getY() + getOriginY());
	}

	public Cube getCube() {
		Cube cube = null;
		Group gp_cube_real = GameScreen.gp_cube_real;

		Gpoint p = getPosition();
		if (p == null) {
			cube = null;
		} else {
			// Hit-tests the cube layer at the candy's centre and returns the cube only if the
			// topmost touchable actor there is named cube; otherwise null.
			Actor act = gp_cube_real.hit(p.x, p.y, true);
			if(act!=null){
				if(act.getName()!=null){
					if(act.getName().equals("cube")){
						cube = (Cube) act;
					}
				}
			}
			
		}
		return cube;
	}

	/*****************************************************************
	 * 方法
	 ****************************************************************/
	// 查询点位置的糖果
	public static Candy getCandy(Gpoint p) {
		Candy candy = null;
		Group gp_candy = GameScreen.gp_candy;
		// Only touchable actors count, and the hit must be named candy; anything else yields null.
		Actor act = gp_candy.hit(p.x, p.y, true);
		if(act!=null){
			if(act.getName()!=null){
				if(act.getName().equals("candy")){
					candy = (Candy) act;
				}
			}
		}
		return candy;
	}

	// 根据行列 查询糖果
	// 1:加入如果Cube有Lock，则返回LockCandy
	public static Candy getCandy(int row, int col) {
		Candy candy = null;

		Cube cube = Cube.getCube(row, col);
		// Returns the cell's visible candy, or else the candy held by a lock in that cell, or else
		// null.
		if (Cube.hasCandy(cube)) {
			candy = cube.getCandy();

		} else {
			// 如果有锁，获取隐藏的lockCandy
			if (Cube.hasLock(cube)) {
				Lock lock = Lock.getLock(cube.getPosition());
				candy = lock.lockedCandy;
			}
		}
		return candy;
	}

	// 查询一行
	public static ArrayList<Candy> getCandyByRow(int row) {

		ArrayList<Candy> rowCandyList = new ArrayList<Candy>();
		// Scans columns 0 to 9 through getCubeVisible and skips cells without a candy. The list
		// can be shorter than ten, does not keep column positions, and leaves out locked candies.
		int n = 10;
		for (int i = 0; i < n; i++) {
			Cube cube = Cube.getCubeVisible(row, i);
			if (Cube.hasCandy(cube)) {
				rowCandyList.add(cube.getCandy());
			}
		}

		return rowCandyList;
	}

	// 重置面板的移动状态 
	public static void resetMoveState() {
		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy = candyArrayList.get(i);
			// Every listed candy goes back to MOVE_NORMAL and loses its crushed mark, ready for
			// the next move.
			candy.MOVESTATE = Candy.MOVE_NORMAL;

			if (candy.Be_HasCrush) {
				candy.Be_HasCrush = false;
			}

		}
	}

	// 获取King所连的所有Candy
	public static ArrayList<Candy> getKingCrushCandys(){

		ArrayList<Candy> KingCrushArrayList = new ArrayList<Candy>();
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;

		// Visits every cube and takes its visible candy or, failing that, its locked one, keeping
		// those whose color equals G.KING_COLOR.
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if (Cube.hasCandy(cube)) {
				Candy candy = cube.getCandy();

				if (candy.color == G.KING_COLOR) {
					KingCrushArrayList.add(candy);

				}
			} else {
				if (Cube.hasLock(cube)) {
					Lock lock = Lock.getLock(cube.getPosition());
					Candy candy = lock.lockedCandy;

					if (candy.color == G.KING_COLOR) {
						KingCrushArrayList.add(candy);
					}
				}
			}
		}

		System.out.println("KingCrushArrayList size is :"+ KingCrushArrayList.size());

		// G.KingCandy is appended after the printed count, so the logged size excludes it.
		if (G.KingCandy != null) {
			KingCrushArrayList.add(G.KingCandy);
		}


		return KingCrushArrayList;
	}

	// 删除某个行列的Candy
	public static void Remove(int row, int col) {
		// Expects a candy at the cell, which is then unlinked from its cube, the stage and the
		// candy list in that order.
		Candy candy = getCandy(row, col);
		candy.getCube().HAS_WHAT = Cube.HASNOTHING;
		candy.remove();
		GameScreen.candyArrayList.remove(candy);
	}

	/*****************************************************************
	 * 动作
	 ****************************************************************/
	// 糖果爆炸
	public void doCrush() {

		Gpoint p = this.getPosition();

		int color = this.color;
		int type = this.type;

		// The cube is found by hit-testing the cube layer at this candy's position.
		Cube cube = this.getCube();
		int row = cube.row;
		int col = cube.col;

		// 释放锁
		if (cube.HAS_WHAT == Cube.HASLOCK){

			boomLock();
			this.CrushValue_Heng = 0;
			this.CrushValue_Shu = 0;
			this.Be_HasCrush = false;

			return;
		}

		// 按糖果类型处理
		switch (type) {
		case Candy.TYPE_NOTCANDY:

			break;

		case Candy.TYPE_COMMON: // 如果是普通类型

			// An ordinary crush marks the cell as exploding, scores CANDY_SCORE[color] and counts
			// one crush in G.CrushScore.
			this.getCube().isBooming = true; // 面板格子播放爆炸动画ing

			gLog.error("======Start>>>>>"+this.getCube().getRowColString()+"----"+this.getCube().isBooming);
			GameAni.make(GameScreen.gp_ani, color, p, type); // 播放消除动画
			FloatScoreLabel.make(GameScreen.gp_ani,G.CANDY_SCORE[color], p, color); // 加分
			GameMusic.play(GameMusic.SND_BOOM_COMMON); // 普通消除音效
			G.CrushScore++;

			break;

			// 特殊横
		case Candy.TYPE_HENG :

			// Line candies score double and play the line animation. They pass themselves to
			// HengShuCrush for the next round, set the special-crushing flag and restart
			// gameCountCrushSp at zero.
			this.getCube().isSpecialBooming = true;
			HengAnimation.make(GameScreen.gp_ani, this); // 横状动画
			FloatScoreLabel.make(GameScreen.gp_ani,G.CANDY_SCORE[color] * 2, p, color); // 加分
			HengShuCrush.make(this); // 下一轮消除

			GameMusic.play(GameMusic.SND_HENGSHU); // 音效

			G.FLAG_HAS_SPECIAL_CRUSHING = true; // 有特殊爆炸但未结束。
			GameScreen.gameCountCrushSp = 0;

			break;

			// 特殊竖
		case Candy.TYPE_SHU :

			this.getCube().isSpecialBooming = true;
			ShuAnimation.make(GameScreen.gp_ani, this); // 竖状消除动画
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color] * 2, p, color); // 加分
			HengShuCrush.make(this); // 下一轮消除

			GameMusic.play(GameMusic.SND_HENGSHU); // 音效

			G.FLAG_HAS_SPECIAL_CRUSHING = true;
			GameScreen.gameCountCrushSp = 0;

			break;
			
			// 特殊大包
		case Candy.TYPE_BOMB :
			
			// The bomb follows the same pattern as the line candies, with BombCrush taking the
			// next round.
			this.getCube().isSpecialBooming = true;
			GameAni.make(GameScreen.gp_ani, color, p, type); // 播放消除动画
			FloatScoreLabel.make(GameScreen.gp_ani,G.CANDY_SCORE[color] * 2, p, color); // 加分
			BombCrush.make(this); 
			
			GameMusic.play(GameMusic.SND_BOMB);

			G.FLAG_HAS_SPECIAL_CRUSHING = true;
			GameScreen.gameCountCrushSp = 0;  // 计数器归0

			break;

		case Candy.TYPE_KING:

			// A king crush plays the ordinary explosion but adds no score.
			this.getCube().isBooming = true;
			GameAni.make(GameScreen.gp_ani, color, p, Candy.TYPE_COMMON); 
			GameMusic.play(GameMusic.SND_BOOM_COMMON);

			break;

		}

		// The cell is emptied and the candy detached before neighbours are hit. getPosition and
		// getCube still work afterwards because the candy keeps its coordinates and the cube
		// lookup uses another layer.
		this.getCube().isEmpty = true;
		this.getCube().HAS_WHAT = Cube.HASNOTHING;
		this.remove();
		GameScreen.candyArrayList.remove(this);

		// 牵连脚下积木及邻近石头、冰
		boomBrick();
		boomStone();

		boomIce();

		gLog.error("SP_MAKE_TYPE======>"+SP_MAKE_TYPE);
		// makeNew may return a special candy built from this one; null means none was made.
		Candy candySp = CandySpecial.makeNew(GameScreen.gp_candy,this);
		

		if (candySp != null) {

			candySp.toFront();

			// 特殊糖果Cube
			this.getCube().isEmpty = false;

			GameMusic.play(GameMusic.SND_SP_GROW); // 触发特殊音效
			this.getCube().HAS_WHAT = Cube.HASCANDY;
			GameScreen.candyArrayList.add(candySp);
			
			
			// 在gp_ani_bottom 添加一个特殊光效
			GameAni.makeBoom(GameScreen.gp_ani_bottom, candySp.getPosition(), GameAni.TYPE_MAKESP_XIA);
			
			GameAni.makeBoom(GameScreen.gp_ani, candySp.getPosition(), GameAni.TYPE_MAKESP_SHANG);
			GameScreen.gp_ani.toFront();

		}

		//更新星级
		G.FLAG_UPDATE_PROG = true;
		// Progress is recomputed from the score and capped at 1.
		G.userprog = StarRate.getUserProg_ByScore();	
		if(G.userprog>=1)G.userprog=1;
		gLog.error("[1]update:"+G.userprog);

		// 状态变更($ 爆炸完后的爆炸序列Flag置压)
		G.FLAG_FALL_CHECK_AGAIN = true;
		if (G.FLAG_SWAP_START){
			gLog.error("爆破成功！@@@@@@@@@@@@@@");
		}
		gLog.heap("@doCrush");

	}
	
	// 水果飞出
		public void fly() {

			Gpoint p = this.getPosition();

			int color = this.color;
			int type = this.type;

			Cube cube = this.getCube();
			int row = cube.row;
			int col = cube.col;

			// Unlike doCrush, this clears the cell and detaches the fruit without scoring and
			// without touching bricks, stones, ice or locks.
			cube.isEmpty = true;
			cube.HAS_WHAT = Cube.HASNOTHING;
			GameScreen.candyArrayList.remove(this);
			this.remove();

			// 创建水果图像
			Image imgFruit = null;
			// Only the three fruit types get an image, each 59 by 58 at the fruit's position in
			// the animation layer.
			if (type == TYPE_XIGUA_0){
				imgFruit = GameImage
						.make(GameScreen.gp_ani, AtlasCandy.atlas_game,
								PkRes.fruit0, GSize.make(59, 58), p);
			}
			if (type == TYPE_PINGGUO_1) {
				imgFruit = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game , PkRes.fruit1, GSize.make(59, 58), p);
			}
			if (type == TYPE_SHUIMITAO_2){
				imgFruit = GameImage
						.make(GameScreen.gp_ani, AtlasCandy.atlas_game,
								PkRes.fruit2, GSize.make(59, 58), p);

			}

			// 创造飞出动画(导入水果原图 type图像形状 位置  )
			GameAni.makeFruitAction(imgFruit, type , p);

			// 设置水果下坠判断
			G.FLAG_FALL_CHECK_AGAIN = true;

		}

	
	// 积木被邻近的糖果爆炸牵连爆炸
	public void boomBrick(){
		
		// 在脚下有积木的话，积木要爆炸
		Brick brick = Brick.getBrick(getPosition());
		// The brick layer's hit test returns the topmost brick, so a stacked double brick loses
		// one layer per crush.
		if(brick!=null){
			
			brick.doCrush();  
			
		}
	}
	

	// 石头被邻近的糖果爆炸牵连爆炸
	public void boomStone(){

		Cube cube = this.getCube();
		int row = cube.row;
		int col = cube.col;

		// Only the four orthogonal neighbours are checked; diagonal cells are untouched.
		Cube cubeNextRow= Cube.getCube(row +1,col);
		Cube cubeNextCol= Cube.getCube(row ,col+1);
		Cube cubePrevRow= Cube.getCube(row -1,col);
		Cube cubePrevCol= Cube.getCube(row ,col-1);

		Stone1  stone1 = null;
		Stone2  stone2 = null;
		
		// 上下左右四个cube，
		if (Cube.hasStone(cubeNextRow)) {
			stone1 = Stone1.getStone1(cubeNextRow.getPosition());
			stone2= Stone2.getStone2(cubeNextRow.getPosition());
			// In a stone cell a Stone1 is crushed if one is found, otherwise the Stone2 at that
			// position.
			if(stone1!=null){
				stone1.doCrush();
			}else{
				stone2.doCrush();
			}
		}
		// 上下左右四个cube，
		if (Cube.hasStone(cubeNextCol)) {
			stone1 = Stone1.getStone1(cubeNextCol.getPosition());
			stone2 = Stone2.getStone2(cubeNextCol.getPosition());
			if(stone1!=null){
				stone1.doCrush();
			}else{
				stone2.doCrush();
			}
		}


		// 上下左右四个cube，
		if (Cube.hasStone(cubePrevRow)) {
			stone1 = Stone1.getStone1(cubePrevRow.getPosition());
			stone2= Stone2.getStone2(cubePrevRow.getPosition());
			if(stone1!=null){
				stone1.doCrush();
			}else{
				stone2.doCrush();
			}
		}
		// 上下左右四个cube，
		if (Cube.hasStone(cubePrevCol)) {
			stone1 = Stone1.getStone1(cubePrevCol.getPosition());
			stone2 = Stone2.getStone2(cubePrevCol.getPosition());
			if(stone1!=null){
				stone1.doCrush();
			}else{
				stone2.doCrush();
			}
		}

		

	}
	
	// 冰被邻近的糖果爆炸牵连爆炸
		public void boomIce(){

			Cube cube = this.getCube();
			int row = cube.row;
			int col = cube.col;

			Cube cubeNextRow= Cube.getCube(row +1,col);
			Cube cubeNextCol= Cube.getCube(row ,col+1);
			Cube cubePrevRow= Cube.getCube(row -1,col);
			Cube cubePrevCol= Cube.getCube(row ,col-1);

			Ice1  ice1 = null;
			Ice2  ice2 = null;
			
			// 上下左右四个cube，
			if (Cube.hasIce(cubeNextRow)) {
				ice1 = Ice1.getIce1(cubeNextRow.getPosition());
				ice2= Ice2.getIce2(cubeNextRow.getPosition());
				// Same preference as for stones: Ice1 first, otherwise Ice2.
				if(ice1!=null){
					ice1.doCrush();
				}else{
					ice2.doCrush();
				}
			}
			// 上下左右四个cube，
			if (Cube.hasIce(cubeNextCol)) {
				ice1 = Ice1.getIce1(cubeNextCol.getPosition());
				ice2= Ice2.getIce2(cubeNextCol.getPosition());
				if(ice1!=null){
					ice1.doCrush();
				}else{
					ice2.doCrush();
				}
			}


			// 上下左右四个cube，
			if (Cube.hasIce(cubePrevRow)) {
				ice1 = Ice1.getIce1(cubePrevRow.getPosition());
				ice2= Ice2.getIce2(cubePrevRow.getPosition());
				if(ice1!=null){
					ice1.doCrush();
				}else{
					ice2.doCrush();
				}
			}
			// 上下左右四个cube，
			if (Cube.hasIce(cubePrevCol)) {
				ice1 = Ice1.getIce1(cubePrevCol.getPosition());
				ice2 = Ice2.getIce2(cubePrevCol.getPosition());
				if(ice1!=null){
					ice1.doCrush();
				}else{
					ice2.doCrush();
				}
			}

			

		}
	// 锁被邻近的糖果爆炸牵连爆炸
	public void boomLock(){
		
		// 在脚下有锁的话，锁要爆炸
		Lock lock =  Lock.getLock(getPosition()); 
		// doCrush calls this when the candy's own cell is locked.
		if(lock!=null){
			
			lock.doCrush(); // 销毁
			
		}
	}

	/**
	 * 判断是否是水果
	 */
	public boolean isFruit() {

	boolean is = false;

	// Any type above TYPE_KING counts as fruit, which covers the fruit codes 10 to 12.
	if(type>TYPE_KING){//如果type大于KING
		is = true;
	}

		return is;
	}
	
	public boolean isSpecialButKing() {

		boolean is = false;

		if(type ==Candy.TYPE_BOMB ||type== Candy.TYPE_HENG ||type== Candy.TYPE_SHU ){//如果是横、竖或大包
			is = true;
		}

		return is;
	}
	
	public static boolean isGood(Candy candy){
		boolean be = false;
		if(candy==null){
		}else{
			// A candy counts as good only if it is non-null and still attached to a parent.
			// remove() detaches it, so crushed or flown candies fail this check.
			if(candy.getParent()==null){
			}else{
				be = true;
			}
		}
		return be;
	}

	/**
	 * 行为帧计数
	 */
	int actCount=0;
	@Override
	public void act(float delta) {
		super.act(delta);
		// Counts the frames this candy has acted since it was created.
		actCount++;
	}


}
