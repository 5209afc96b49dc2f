package com.game.data;

import static org.junit.Assert.assertEquals;

import com.dorbenor.candyfrenzy.GameHost;
import com.game.config.G;
import com.me.mygdxgame.BoardPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A won level keeps its best stars and opens the next level, the next chapter after level 48.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class GameDataTest {

    static void clear(int chp, int level) {
        GameData.pref.remove((chp == 1 ? GameData.CHP1 : chp == 2 ? GameData.CHP2 : chp == 3 ? GameData.CHP3
                : chp == 5 ? GameData.CHP5 : GameData.CHP6) + level);
    }

    static void win(int chp, int level, int score) {
        G.GAME_STATE = G.STATE_SUCCESSED;
        G.GAMECHP = chp;
        G.GAMELEVEL = level;
        G.USER_SCORES = score;
        GameData.setLevelDataOnSuccess();
    }

    @Test
    public void successKeepsTheBestStarsAndUnlocksTheNextLevel() {
        new BoardPlayer();
        G.USER_SCORES_PROG = 1510;
        for (int level : new int[] { 10, 11, 12, 20, 21 }) {
            clear(1, level);
        }
        win(1, 10, 921);
        assertEquals(2, GameData.getLevelData(1, 10, 4));
        assertEquals(0, GameData.getLevelData(1, 11, 4));
        win(1, 10, 471);
        assertEquals(2, GameData.getLevelData(1, 10, 4));
        win(1, 10, 1400);
        assertEquals(3, GameData.getLevelData(1, 10, 4));
        // A next level already played keeps its stars.
        GameData.putLevelData(1, 12, 3);
        win(1, 11, 0);
        assertEquals(0, GameData.getLevelData(1, 11, 4));
        assertEquals(3, GameData.getLevelData(1, 12, 4));
        // Level 48 opens the next chapter; chapter 5's last level is the end.
        clear(3, 1);
        win(2, 48, 0);
        assertEquals(0, GameData.getLevelData(3, 1, 4));
        clear(6, 1);
        win(5, 48, 0);
        assertEquals(4, GameData.getLevelData(6, 1, 4));
        // Nothing is stored outside the success state.
        G.GAME_STATE = G.STATE_ONGOING;
        G.GAMELEVEL = 20;
        GameData.setLevelDataOnSuccess();
        assertEquals(4, GameData.getLevelData(1, 20, 4));
        assertEquals(4, GameData.getLevelData(1, 21, 4));
    }
}
