package com.dorbenor.candyfrenzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.game.config.G;
import com.game.log.gLog;
import com.me.mygdxgame.MyGame;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android host's part, and no more: builds MainActivity under Robolectric, does what the GL
 * render thread does (surface, paced frames), answers the media player, and passes on touches and
 * keys in the game's 480x800 stage coordinates (y up). Test classes that use it run with
 * {@code @Config(qualifiers = GameHost.QUALIFIERS)}, so the display is 480x800 and MY_SCALE is 1.
 */
public class GameHost {
    public static final String QUALIFIERS = "w480dp-h800dp";
    static final int WIDTH = 480, HEIGHT = 800;
    static final long FRAME_MS = 16;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl;
    private static final java.util.List<String> AD_TAGS = java.util.Arrays.asList("AdLog", "TraceLog", "AdNetworks");
    private int logsSeen = 0;

    public GameHost() {
        // An hour long: Robolectric's player doubles its pending events each time a looping
        // track (the background music) comes round, so a short one floods the main looper.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The JVM keeps the game's statics from test to test, where a device starts a process: a
        // level left by its pause dialog's menu would send this start to the chapter map.
        G.flag_game_2_menu = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) Gdx.graphics;
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    /**
     * One frame, 16 ms after the last on the wall clock and the main looper's, whose due work runs
     * first. libGDX's frame time is set to 16 ms too, so the game's actions move as far each frame
     * on a slow machine as on a fast one; its Timer (GameTask) keeps the wall clock.
     */
    public void frame() {
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        ReflectionHelpers.setField(graphics, "lastFrameTime", System.nanoTime() - FRAME_MS * 1_000_000);
        graphics.onDrawFrame(gl);
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** Frames until the given screen shows; false if it doesn't within max frames. */
    public boolean waitFor(String screen, int max) {
        for (int i = 0; i < max; i++) {
            if (screen.equals(screen())) {
                return true;
            }
            frame();
        }
        return screen.equals(screen());
    }

    /** The simple class name of the screen that shows. */
    public String screen() {
        return MyGame.game == null || MyGame.game.getScreen() == null ? "none"
                : MyGame.game.getScreen().getClass().getSimpleName();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(e);
        e.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Press at one point, move to the other in a few steps, release. */
    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** The back key as the device sends it: to the dialog on top, or to the activity's window. */
    public void back() {
        Dialog dialog = topDialog();
        if (dialog == null) {
            graphics.getView().requestFocus();
        }
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else {
                activity.dispatchKeyEvent(key);
            }
        }
        frame();
    }

    /** The Android dialog showing on top, or null. */
    private static Dialog topDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The app going to the background. libGDX waits in onPause until its render thread has paused
     * the game, so frames run on a second thread meanwhile, as GLSurfaceView's would.
     */
    public void pause() {
        final boolean[] done = {false};
        Thread render = new Thread(() -> {
            while (!done[0]) {
                graphics.onDrawFrame(gl);
                try {
                    Thread.sleep(FRAME_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        render.start();
        controller.pause();
        done[0] = true;
        try {
            render.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void resume() {
        controller.resume();
        frame();
    }

    /** A press on the button with this word in the Android dialog on top. */
    public void press(String word) {
        AlertDialog dialog = (AlertDialog) topDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && word.contentEquals(button.getText())) {
                button.performClick();
            }
        }
        frame();
    }

    /** The activities the game has started since the last call, as intents, or null. */
    public Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The game's log lines (gLog) and the ad manager's, written since the last call. */
    public String newLogs() {
        StringBuilder sb = new StringBuilder();
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (item.tag.equals(gLog.TAG) ? item.type == Log.ERROR : AD_TAGS.contains(item.tag)) {
                sb.append("    ").append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }
}
