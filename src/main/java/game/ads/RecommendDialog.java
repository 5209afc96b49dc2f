/*
 * shouldShow() reports whether the settings list any game. show() builds a new AlertDialog from
 * that list on each call. Tapping a row opens that package's store page, and Close only dismisses
 * the dialog.
 */
package game.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The more-games list: the games the settings recommend (AdConfig.recommendGames), each opening
 * its store page.
 */
public class RecommendDialog {
  private final Context context;

  public RecommendDialog(Context context) {
    this.context = context;
  }

  public static boolean shouldShow() {
    return !AdConfig.recommendGames.isEmpty();
  }

  public void show() {
    // The array is copied when the dialog is built, so the click handler indexes the same names
    // the dialog lists.
    final String[] games = AdConfig.recommendGames.toArray(new String[0]);
    new AlertDialog.Builder(context)
      .setTitle("More games")
      .setItems(games, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface d, int which) {
          // which is the tapped row: 0 opens the store page of the first listed package through
          // the market: scheme.
          context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + games[which])));
        }
      })
      .setNegativeButton("Close", null)
      .show();
  }
}
