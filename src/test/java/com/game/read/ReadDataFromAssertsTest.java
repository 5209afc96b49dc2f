/*
 * Checks the ReadDataFromAsserts parsers against the chapter 4 to 7 level files read from the
 * game's assets. Each test first builds a BoardPlayer, which starts the game's host and waits for
 * its start screen, so the asset reads run with the game already loaded. The first test pins
 * sample values for each of the four line formats. The second sweeps all 48 levels of each chapter
 * and checks that every parsed index falls on that chapter's board.
 */
package com.game.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.dorbenor.candyfrenzy.GameHost;
import com.me.mygdxgame.BoardPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The level files' line formats, read from the game's assets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class ReadDataFromAssertsTest {

    @Test
    public void eachFormatGivesItsLists() {
        // The player is built only for the host it starts; the instance itself is not kept.
        new BoardPlayer();
        // Hidden cubes: "#" for none, else a list.
        assertEquals(Arrays.asList(), ReadDataFromAsserts.getChpData("chp4.txt", 1));
        // Only the first four entries of level 2's list are pinned, so later entries on that line
        // can change without failing here.
        assertEquals(Arrays.asList(0, 1, 8, 9), ReadDataFromAsserts.getChpData("chp4.txt", 2).subList(0, 4));
        // Borders: 16 bracketed blocks, one per kind from 0.
        assertEquals(Arrays.asList(2, 3, 4, 5), ReadDataFromAsserts.getBorderData("border_chp4.txt", 2, 0));
        // Kind 15 is the last of the 16 blocks; a block with no entries parses to an empty list.
        assertEquals(Arrays.asList(), ReadDataFromAsserts.getBorderData("border_chp4.txt", 2, 15));
        // Settings: mode, fruit targets and moves or seconds in blocks 0, 2 and 4.
        assertEquals(Arrays.asList(1), ReadDataFromAsserts.getLevelSettingData("setlevel_chp4.txt", 4, 0));
        // Level 4 has 60 in block 4, the same 60-second clock that GameScreenTest expects when it
        // opens 4-4.
        assertEquals(Arrays.asList(60), ReadDataFromAsserts.getLevelSettingData("setlevel_chp4.txt", 4, 4));
        assertEquals(Arrays.asList(1, 1, 0), ReadDataFromAsserts.getLevelSettingData("setlevel_chp4.txt", 24, 2));
        // Barriers: five blocks counted from 1, "__" for none.
        assertEquals(Arrays.asList(70, 71, 78, 79), ReadDataFromAsserts.getBarrierData("barrier_4.txt", 3, 1));
        // Barrier kinds count from 1, unlike border kinds, which count from 0.
        assertEquals(Arrays.asList(65, 66), ReadDataFromAsserts.getBarrierData("barrier_4.txt", 3, 5));
        assertEquals(Arrays.asList(), ReadDataFromAsserts.getBarrierData("barrier_4.txt", 1, 3));
    }

    @Test
    public void everyLevelOfChaptersFourToSevenParsesToCubesOnItsBoard() {
        new BoardPlayer();
        for (int chp = 4; chp <= 7; chp++) {
            // Chapters 6 and 7 accept indices 0 to 80 and chapters 4 and 5 accept 0 to 79, since
            // the check below uses an exclusive bound.
            int cubes = chp >= 6 ? 81 : 80;
            for (String file : new String[] { "chp" + chp, "border_chp" + chp, "barrier_" + chp, "setlevel_chp" + chp }) {
                // The setlevel files are checked only for chapters 4 and 5, here and in the
                // settings check further down.
                if (chp <= 5 || !file.startsWith("setlevel")) {
                    // Splitting on CRLF must give exactly 48 lines, one per level; a file saved
                    // with bare LF line ends would read as a single line and fail.
                    assertEquals(file, 48, Gdx.files.internal(file + ".txt").readString().split("\r\n").length);
                }
            }
            for (int level = 1; level <= 48; level++) {
                // A fresh list, so the border and barrier entries can be appended without touching
                // the list that getChpData returned.
                ArrayList<Integer> all = new ArrayList<Integer>(ReadDataFromAsserts.getChpData("chp" + chp + ".txt", level));
                for (int kind = 0; kind < 16; kind++) {
                    all.addAll(ReadDataFromAsserts.getBorderData("border_chp" + chp + ".txt", level, kind));
                }
                for (int kind = 1; kind <= 5; kind++) {
                    all.addAll(ReadDataFromAsserts.getBarrierData("barrier_" + chp + ".txt", level, kind));
                }
                for (int index : all) {
                    // The message names the chapter and level, as in "5-17", so a failure points
                    // at the bad line.
                    assertTrue(chp + "-" + level, index >= 0 && index < cubes);
                }
                if (chp <= 5) {
                    String file = "setlevel_chp" + chp + ".txt";
                    // Every chapter 4 or 5 level needs three fruit targets in block 2 and a
                    // positive move or second count in block 4.
                    assertEquals(3, ReadDataFromAsserts.getLevelSettingData(file, level, 2).size());
                    assertTrue(ReadDataFromAsserts.getLevelSettingData(file, level, 4).get(0) > 0);
                }
            }
        }
    }
}
