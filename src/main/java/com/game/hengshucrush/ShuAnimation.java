/*
 * Plays a vertical beam effect at a cleared candy. Two thin beam images start at the candy's
 * position, and one slides down while the other slides up, each moving one grid cell per 0.06 s.
 * Each slide ends by removing its image and setting its flag. Meanwhile act lengthens both images
 * every frame until both flags are set, and then the group removes itself. For a null candy the
 * group is not added to gp and nothing runs.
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

public class ShuAnimation extends Group {
  int COUNT = 0;
  boolean flag_ok1 = false;// 下移动作是否结束？
  boolean flag_ok2 = false;// 上移动作是否结束？

  Image imgHengShu1 = null;
  Image imgHengShu2 = null;

  float scale = 1F;
  int d = 0;

  public ShuAnimation(Group gp, Candy theCandy) {
    if (theCandy != null) {
      gp.addActor(this);
      // 消除哪个爆哪个(行列 横行 竖列)
      int row = theCandy.getCube().row;
      int col = theCandy.getCube().col;

      // Each beam is one cell wide and 480 tall, placed at the candy's position; here col is the
      // vertical index.
      imgHengShu1 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu1, GSize
          .make(scale * G.Len, 480), theCandy.getPosition());

      imgHengShu2 = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.hengshu1, GSize
          .make(scale * G.Len, 480), theCandy.getPosition());

      // Both start at one tenth of their height, and act grows them from here.
      imgHengShu1.setScaleY(0.1f);
      imgHengShu2.setScaleY(0.1f);

      float t = 0.06f;// 移动一格所用的秒数
      // With V at one cell per t, a slide of n cells lasts n * 0.06 s, independent of G.Len.
      float V = G.Len / t; // 每秒移动距离
      // The downward slide covers col cells: for col 2 that is 2 * G.Len over 0.12 s.
      float S = col * G.Len;// 计算的轨道移动的距离
      MoveByAction mb1 = Actions.moveBy(0, -1.0f * S, S / V);// 下移 S/V表示移动需要的时间
      Action end1 = Actions.run(new Runnable() {
        public void run() {
          imgHengShu1.remove();
          flag_ok1 = true;
        }
      });
      SequenceAction seq1 = Actions.sequence(mb1, end1);
      imgHengShu1.addAction(seq1);

      // The upward slide covers 9 - col cells, so col 2 gives seven cells over 0.42 s.
      S = Math.abs((9 - col) * G.Len);
      MoveByAction mb2 = Actions.moveBy(0, S, S / V);// 上移 S/V表示移动需要的时间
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
    new ShuAnimation(gp, theCandy);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    d++;
    if (flag_ok1 && flag_ok2)
      remove();
    else {
      // 移动过程中纵向逐帧拉伸
      float sY = imgHengShu1.getScaleY() + 0.12f;
      imgHengShu1.setScaleY(sY);
      imgHengShu2.setScaleY(sY);
    }
  }
}
