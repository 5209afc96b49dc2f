/*
 * Turns a press and drag on the board into a swap of two neighbouring candies. touchDown first
 * checks the screen-switch corner areas. If swapping is enabled, it picks the candy under the
 * finger, skipping locked cubes. When idle it stores that candy in the shared static candyStart,
 * shows the selection frame at its centre and sets touchState to 1. touchDragged waits until the
 * finger is half a cell away, turns the drag vector into one of four directions, and swaps with
 * the neighbouring candy if there is one. It then sets state 2 so that only one attempt happens
 * per press. touchUp hides the frame and returns to state 0. While G.FLAG_GUIDE_HAVE is set, both
 * candies must be in the guide list.
 */
package com.game.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.dialog.Dialog_Guide;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.swap.GameSwap;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;

///////////////////////////////////////////////////
// 触摸事件的监控器 监控四个不同方向的滑动手势
//////////////////////////////////////////////////
public class PlayListener extends ClickListener {
  // 开始候选糖果点 开始触摸点和触摸的状态
  public static Candy candyStart = null;
  // 结束候选糖果点 结束触摸点和触摸的状态
  public static Candy candyEnd = null;
  // 开始滑动点
  Gpoint pStart = Gpoint.make(0, 0);
  // 结束滑动点
  Gpoint pEnd = Gpoint.make(0, 0);
  // 小游戏的判断标志
  boolean flagTest = false;// 监控器小游戏

  // 触屏状态 0 无 1按下 2已滑动
  int touchState = 0;

  //////////////////////////////////////////////////
  // 选中动画
  //////////////////////////////////////////////////
  public void setSelFrame(Gpoint p, boolean visible) {
    // Centres the frame on p by offsetting half its size. If GameScreen.selImg is null, nothing
    // happens.
    Image selFrame = GameScreen.selImg;
    if (selFrame != null) {
      selFrame.setVisible(visible);
      float w = selFrame.getWidth();
      float h = selFrame.getHeight();
      selFrame.setPosition(p.x - w / 2, p.y - h / 2);
    }

  }

  /**
   * 触动按下 此处是触摸行为的判断语句！！！
   */
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    boolean ret = false;
    ///////////////////////////////////////////////
    // 小游戏的重试
    ///////////////////////////////////////////////
    if (flagTest) {
      // A retry area in the 100 by 100 corner, active only when flagTest is set.
      float w = 100;
      float h = 100;
      if (x < w && y < h) {
        G.flag_game_2_retry = true;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
      }
    }

    ///////////////////////////////////////////////
    boolean flag = true; // 小游戏下一关/////// 模式选择
    ///////////////////////////////////////////////
    if (flag) {
      // flag is always true, so any press with x > 350 and y > 700 sets G.flag_game_2_next and
      // switches screens; the rest of touchDown still runs afterwards.
      if (x > 350 && y > 700) {
        G.flag_game_2_next = true;
        MyGame.game.setScreen(MyGame.game.loadScreen2);
      }
    }

    /////////////////////////////////////////////////////////////////
    // 测试触摸事件
    /////////////////////////////////////////////////////////////////
    G.flag_touch_test = true;
    System.out.println("G.flag_touch_test == " + G.flag_touch_test);

    if (G.FLAG_TOUCH_SWAP_EN) {
      pStart = Gpoint.make(x, y);
      // 如果有被选中的可爱糖果,添加边框.
      Candy touchCandy = Candy.getCandy(pStart);
      // A candy on a locked cube is treated as no candy at all.
      if (touchCandy != null && touchCandy.getCube().HAS_WHAT == Cube.HASLOCK) {
        touchCandy = null;
      }
      if (touchCandy == null) {
        System.out.println("touch null");
      }
      // 选中一个糖果
      else {
        // A new start candy is taken only while idle. Its centre then replaces the raw touch point
        // in pStart, so drag distance is measured from the candy's centre.
        if (touchState == 0) {
          // 被点击的cube中心点 。
          candyStart = touchCandy;
          System.out.println("#########################################");// 如果是糖果被点击了
          if (G.FLAG_GUIDE_HAVE) {

            // In guide mode, a candy outside the guide list returns false before super.touchDown.
            // libgdx then sends no drag or up events to this listener for that press.
            if (Dialog_Guide.guideCandyList.contains(candyStart) == false)
              return ret;
            else {
              System.out.println("Yeah!!!!");
            }
          }
          // ------------------------------------
          // 左右和 下移动定格在中心点。
          // 中心点WW坐标
          pStart = candyStart.getPosition();

          // 测试用 选中 框定
          setSelFrame(pStart, true);
          touchState = 1;
          GameScreen.touchCount = 0;
        }
      }
      // The result from ClickListener decides whether drag and up events follow. When swapping is
      // disabled, false is returned and they don't.
      ret = super.touchDown(event, x, y, pointer, button);
    }
    return ret;
  }

  @Override
  public void touchDragged(InputEvent event, float x, float y, int pointer) {

    super.touchDragged(event, x, y, pointer);
    // Once the finger is at least 0.5 * G.Len from pStart while touchState is 1, the drag vector
    // picks a direction and then the neighbouring cube.
    if (G.FLAG_TOUCH_SWAP_EN) {
      // 鼠标移动终点
      pEnd = Gpoint.make(x, y);
      // 触摸移动开始滑动点距离
      float distance = Gpoint.distance(pEnd, pStart);
      // 滑新行为开始
      if (distance >= G.Len * 0.5f && touchState == 1) {
        // 开始方向和结束方向的点坐标。
        Gpoint pMove = Gpoint.sub(pEnd, pStart);
        // 获取移动的方向
        int direction = getDirection(pMove);
        // ----------------------------------------------------------------
        // cubeStart..配置
        // 通过开始点位置
        Cube cubeStart = candyStart.getCube();
        Cube cubeEnd = getEndCube(cubeStart, direction);

        // ----------------------------------------------------------------
        // 尝试交换
        // ----------------------------------------------------------------
        if (cubeEnd != null && cubeEnd.isVisible() && cubeEnd.HAS_WHAT == Cube.HASCANDY) {

          // If the guide target is wrong, the state resets to 0 and later drags in this press are
          // ignored until a new touchDown. A right target ends guide mode.
          candyEnd = cubeEnd.getCandy();
          if (G.FLAG_GUIDE_HAVE) {

            if (Dialog_Guide.guideCandyList.contains(candyEnd) == false) {
              touchState = 0;
              return;
            } else {
              System.out.println("Yeah!!!!");
              G.FLAG_GUIDE_HAVE = false;
            }
          }
          GameSwap.swapCandy(candyStart, candyEnd);
          //////////////////////////////////////////////////
          GameMusic.playWarningMove();
          //////////////////////////////////////////////////
        }
        // Set even when there is no valid target, so each press gets exactly one swap attempt
        // until touchUp.
        touchState = 2;
      }

    }
  }

  /**
   * 触屏事件完成
   */
  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    super.touchUp(event, x, y, pointer, button);
    // Hides the frame and returns to idle so the next press can pick a new candy.
    setSelFrame(Gpoint.make(0, 0), false);
    touchState = 0;
  }

  /**
   * 用移动的方向和开始点定格交换点坐标 行列下移动到末端坐标
   * 
   * @param direction
   *          移动的方向
   * @param cubeStart
   *          cube开始点
   * 
   * @return 交换目标的cube
   */
  public Cube getEndCube(Cube cubeStart, int direction) {
    // row is the horizontal index and col the vertical one: from (4,5), up gives (4,6) and left
    // gives (3,5). An unknown direction yields the start cell itself. The caller checks the result
    // for null.
    int row = cubeStart.row;
    int col = cubeStart.col;
    switch (direction) {
    // 右移 X上加一格
    case 0:
      row++;
      break;
    // 上移 Y坐标加一格
    case 1:
      col++;
      break;
    // 左移 X坐标减一格
    case 2:
      row--;
      break;
    // 下移 Y坐标减一格
    case 3:
      col--;
      break;
    default:
      break;
    }
    return Cube.getCube(row, col);
  }

  //////////////////////////////////////////////////////////////////////////////
  /**
   * 移动方向选择 。获取那个方向
   * 
   * @param pDirection
   * @return 0：右 1：上 2：左 3：下
   */
  public int getDirection(Gpoint pDirection) {
    // The four tests are applied in order and the last match wins. Vertical needs a strict
    // majority, so ties go horizontal: (30,-30) gives 0, and a zero vector also gives 0.
    int dir = 0;
    float pX = pDirection.x;
    float pY = pDirection.y;
    // 右移
    if (pX > 0 && pX >= Math.abs(pY)) {
      dir = 0;
    }
    // 左移
    if (pX < 0 && Math.abs(pX) >= Math.abs(pY)) {
      dir = 2;
    }
    // 上移
    if (pY > 0 && pY > Math.abs(pX)) {
      dir = 1;
    }
    // 下移
    if (pY < 0 && -pY > Math.abs(pX)) {
      dir = 3;
    }
    return dir;
  }
}
