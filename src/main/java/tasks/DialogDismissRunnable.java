package tasks;

import android.app.Activity;
import android.app.Dialog;

import ads.manager.AdManager;

/**
 * Kind 1, posted a second after the splash interstitial is dismissed: closes the loading dialog if
 * it is still open and its activity is alive.
 */
public final class DialogDismissRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DialogDismissRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        Dialog dialog = AdManager.loadingDialog;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
