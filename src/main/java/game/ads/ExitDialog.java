package game.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.appgo.lib.ads.dialog.listener.OnExitListener;
import com.appgo.lib.ads.dialog.listener.OnMoreListener;
import com.appgo.lib.ads.dialog.listener.OnNoListener;

/**
 * Asks whether to leave the game. Exit tells the exit listener; more tells the more listener and
 * leaves this dialog open beneath what it opens; cancel, or back, closes it and tells the no
 * listener. style is the dialog's theme (AdConfig.exitDialogStyle).
 */
public class ExitDialog {
  private final AlertDialog dialog;
  private final OnMoreListener moreListener;

  public ExitDialog(Context context, int style, final OnExitListener exitListener,
      OnMoreListener moreListener, final OnNoListener noListener) {
    this.moreListener = moreListener;
    dialog = new AlertDialog.Builder(context, style)
      .setMessage("Exit the game?")
      .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface d, int which) {
          AdLog.print("exit", "ExitDialog:");
          exitListener.onExitEvent();
        }
      })
      .setNeutralButton("More games", null)
      .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface d, int which) {
          AdLog.print("cancel", "ExitDialog:");
          noListener.onCancelEvent();
        }
      })
      .setOnCancelListener(new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface d) {
          noListener.onCancelEvent();
        }
      })
      .create();
  }

  public void show() {
    AdLog.print("shown", "ExitDialog:");
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        AdLog.print("more", "ExitDialog:");
        moreListener.onMoreClick();
      }
    });
  }
}
