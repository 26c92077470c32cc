/*
 * Dismisses the DialogFragment that owns a dialog when the back key is released. The listener
 * keeps that fragment and an integer mode given at construction, and onKey switches on the mode.
 * Every branch applies the same rule: key code 4 is consumed on both down and up, the fragment is
 * dismissed on up, and any other key returns false. Mode 0 also logs the key code of each event it
 * receives. Modes other than 0 to 3 fall to the default branch.
 */
package app.rating;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import notice.NoticeDialog;
import offer.OfferDialog;
import sale.SaleDialog;

// Dismisses the owning dialog when the back key (code 4) is pressed.
public final class DismissKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Selects the switch branch in onKey: 0 through 3 each have a case, and every other value
     * takes the default one.
     */
    public final int type;
    /**
     * The fragment to dismiss, which must be non-null, since each branch checks it with
     * checkNotNullParameter and throws otherwise.
     */
    public final DialogFragment owner;

    public DismissKeyListener(DialogFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int mode = this.type;
        boolean handled = true;
        DialogFragment fragment = this.owner;
        switch (mode) {
            case 0: {
                int state = RateNowDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs before the key check, so one back press writes two log lines (down and up),
                // and other keys are logged too.
                Log.e("@@@XXX", "keyEvent.keyCode = " + event.getKeyCode() + " / 4");
                // Android calls this for both key down and key up: both are consumed, and only the
                // up dismisses, so the dialog is dismissed once.
                // Returning false for other keys leaves them to the dialog's normal handling.
                if (event.getKeyCode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_UP) fragment.dismiss();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                int state = RatingDialog.INITIAL_RATING;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same rule as mode 0 but without logging: keyCode 4 with ACTION_DOWN returns true
                // and does nothing, and with ACTION_UP it returns true and dismisses.
                if (event.getKeyCode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_UP) fragment.dismiss();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                int state = NoticeDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event.getKeyCode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_UP) fragment.dismiss();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                int state = SaleDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event.getKeyCode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_UP) fragment.dismiss();
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                int state = OfferDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event.getKeyCode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_UP) fragment.dismiss();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
