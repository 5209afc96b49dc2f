/*
 * Plays a horizontal beam effect at a cleared candy. Two beam images start at the candy's
 * position, and one slides left while the other slides right, each moving one grid cell per 0.05
 * s. When a slide ends, its image is removed and its own flag is set. Meanwhile act widens both
 * images every frame until both flags are set, and then the group removes itself. With a null
 * candy the group is never added to gp, so nothing is shown.
 */
package com.game.hengshucrush;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.widget.Candy;

public class HengAnimation extends Group {
  int COUNT = 0;
  /**
   * Set only by the end-of-slide callbacks; act keeps stretching until both are true.
   */
  boolean flag_ok1 = false;
  boolean flag_ok2 = false;

  Image imgHengShu1 = null;
  Image imgHengShu2 = null;

  float scale = 1F;
  int d = 0;

  public HengAnimation(Group gp, Candy theCandy) {
    if (theCandy != null) {
      gp.addActor(this);
      // 消除哪个爆哪个
      int row = theCandy.getCube().row;
      int col = theCandy.getCube().col;

      // Each beam is 480 wide and one cell (scale * G.Len) tall, placed at the candy's position.
      imgHengShu1 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu, GSize.make(480, scale * G.Len),
          theCandy.getPosition());

      imgHengShu2 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu, GSize.make(480, scale * G.Len),
          theCandy.getPosition());

      imgHengShu1.setScaleX(0.1f);
      imgHengShu2.setScaleX(0.1f);

      float t = 0.05f;// 移动一格所用的秒数
      // Since V is one cell per t, a slide of n cells always lasts n * 0.05 s, whatever G.Len is.
      float V = G.Len / t; // 每秒移动距离

      // The left slide covers row cells: for row 3 that is 3 * G.Len over 0.15 s, and row 0 gives
      // a zero-length move that ends at once.
      float S = row * G.Len;// 计算的轨道移动的距离.根据坐标
      MoveByAction mb1 = Actions.moveBy(-1.0f * S, 0, S / V);// 左移 S/V表示移动需要的时间
      Action end1 = Actions.run(new Runnable() {
        public void run() {
          imgHengShu1.remove();
          flag_ok1 = true;
        }
      });
      SequenceAction seq1 = Actions.sequence(mb1, end1);
      imgHengShu1.addAction(seq1);

      // The right slide covers 8 - row cells, so row 3 gives five cells over 0.25 s.
      S = Math.abs((8 - row) * G.Len);
      MoveByAction mb2 = Actions.moveBy(S, 0, S / V);// 右移 S/V表示移动需要的时间
      Action end2 = Actions.run(new Runnable() {
        public void run() {
          imgHengShu2.remove();
          flag_ok2 = true;
        }
      });
      SequenceAction seq2 = Actions.sequence(mb2, end2);
      imgHengShu2.addAction(seq2);

    }
  }

  public static void make(Group gp, Candy theCandy) {
    new HengAnimation(gp, theCandy);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    d++;
    if (flag_ok1 && flag_ok2)
      remove();
    else {
      // 移动过程中横向逐帧拉伸
      float sX = imgHengShu1.getScaleX() + 0.15f;
      imgHengShu1.setScaleX(sX);
      imgHengShu2.setScaleX(sX);
    }
  }

}
