package com.dorbenor.candyfrenzy;

import android.content.Intent;
import android.widget.RelativeLayout;

import game.ads.GameAdManager;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/**
 * The game's start: MainActivity in the Android host, driven by the script file that the system
 * property "script" names. Each line is a step (touch coordinates in the 480x800 stage, y up):
 * frames N | wait SCREEN [N] | tap X Y | drag X1 Y1 X2 Y2 | back | pause | resume | press WORD
 * (a button of the Android dialog that shows) | # comment.
 * Each step is printed with the screen that shows after it, the game's and the ad manager's log
 * lines, the ad layer when it changes and the activities it started; the script ends where the
 * game ends the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class GameStart {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        if (script == null) {
            System.out.println("no script: give -Dscript=FILE");
            return;
        }
        GameHost host = new GameHost();
        String layer = adLayer();
        System.out.println("start: " + host.screen() + "\n" + host.newLogs() + "    ad layer: " + layer);
        try (BufferedReader in = new BufferedReader(new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] w = line.split("\\s+");
                switch (w[0]) {
                    case "frames": host.frames(Integer.parseInt(w[1])); break;
                    case "wait": host.waitFor(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 600); break;
                    case "tap": host.tap(f(w[1]), f(w[2])); break;
                    case "drag": host.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                    case "back": host.back(); break;
                    case "pause": host.pause(); break;
                    case "resume": host.resume(); break;
                    case "press": host.press(line.substring(6).split("#")[0].trim()); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                StringBuilder out = new StringBuilder("> " + line + "\n    screen: " + host.screen() + "\n");
                out.append(host.newLogs());
                if (!adLayer().equals(layer)) {
                    out.append("    ad layer: ").append(layer = adLayer()).append('\n');
                }
                for (Intent i; (i = host.nextStartedActivity()) != null; ) {
                    out.append("    started: ").append(i).append(' ').append(i.getExtras()).append('\n');
                }
                System.out.print(out);
                if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                    System.out.println("    the process ended");
                    break;
                }
            }
        }
    }

    /** Where the ad manager's banner layer stands over the window, and what its containers hold. */
    private static String adLayer() {
        RelativeLayout banner = GameAdManager.bannerContainer;
        if (banner == null || GameAdManager.adRootLayout.getParent() == null) {
            return "none";
        }
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        return "over the window, banner and native containers at the "
                + (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? "top" : "bottom")
                + (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 ? " centre" : rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0 ? " left" : " right")
                + "; banners " + banner.getChildCount() + ", native ads " + GameAdManager.nativeAdContainer.getChildCount();
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }
}
