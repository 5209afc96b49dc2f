package game.ads;

import android.util.Log;

/**
 * The ad manager's log: a message after its label.
 */
public class AdLog {
  public static void print(String message, String label) {
    Log.i("AdLog", label + " " + message);
  }
}
