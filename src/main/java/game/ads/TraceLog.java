package game.ads;

import android.util.Log;

/**
 * The trail of ads the manager tries to show.
 */
public class TraceLog {
  public static void print(String message) {
    Log.i("TraceLog", message);
  }
}
