/*
 * With a progress total of 1510, the marks at 47, 92 and 137 of 151 fall at scores 470, 920 and
 * 1370, and each pair below sits just to one side of a mark.
 */
package com.game.widget;

import static org.junit.Assert.assertEquals;

import com.game.config.G;

import org.junit.Test;

/**
 * Stars are the progress bar's marks (47, 92 and 137 of 151) that the score has passed.
 */
public class StarRateTest {

    @Test
    public void starsFollowTheMarksOnTheBar() {
        G.USER_SCORES_PROG = 1510;
        int[][] scoreStars = { { 0, 0 }, { 469, 0 }, { 471, 1 }, { 919, 1 }, { 921, 2 }, { 1371, 3 }, { 5000, 3 } };
        for (int[] c : scoreStars) {
            G.USER_SCORES = c[0];
            assertEquals("score " + c[0], c[1], StarRate.getStarRate());
        }
        assertEquals(5000 / 1510f, StarRate.getUserProg_ByScore(), 1e-6);
        G.USER_SCORES_PROG = 0;
        // A zero progress total gives no stars, whatever the score.
        assertEquals(0, StarRate.getStarRate());
    }
}
