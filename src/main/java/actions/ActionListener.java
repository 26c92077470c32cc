/*
 * Handles taps on settings rows, choosing the action by the kind fixed at construction. Each
 * action first hands an event name to the shared FirebaseAnalytics, but only once it has been set.
 * Kind 0 opens the feedback screen. Kind 1 shares the store link through a chooser. Kind 3 offers
 * four donation choices that start a purchase through the activity's billing. Kind 2 and any other
 * value do nothing.
 */
package actions;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;

import analytics.Analytics;

/**
 * Settings rows wired by kind: 0 feedback screen, 1 share the store link, 3 donate through billing.
 */
public final class ActionListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public ActionListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read once per tap, so an instance set after this listener was built is still picked up.
        FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
        switch (kind) {
            case 0:
                if (analytics != null) {
                    analytics.a(null, "go_feedback_click");
                }
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case 1: {
                if (analytics != null) {
                    analytics.a(null, "go_share_click");
                }
                // The package name makes the store link, which becomes the argument of the
                // setting_share_text format.
                String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_share_text, link));
                // createChooser lets the user pick the target app and titles the picker with
                // setting_share.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.setting_share)));
                break;
            }
            case 3: {
                if (analytics != null) {
                    analytics.a(null, "go_donate_click");
                }
                // Like the premium button, nothing happens until billing is connected.
                if (activity.billing == null || !activity.billing.isReady()) {
                    return;
                }
                // products and labels share their order, so the tapped label's index picks the
                // matching product. For example, the second label gives which = 1, and the text of
                // R.string.donate2 is passed to launchPurchase as the product id.
                final int[] products = {R.string.donate1, R.string.donate2, R.string.donate3, R.string.donate4};
                String[] labels = {
                        activity.getString(R.string.setting_donate_1),
                        activity.getString(R.string.setting_donate_2),
                        activity.getString(R.string.setting_donate_3),
                        activity.getString(R.string.setting_donate_4)
                };
                // Billing is checked when the row is tapped; the dialog reads activity.billing
                // again when an item is chosen.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.setting_donate)
                        .setItems(labels, (dialog, which) ->
                                activity.billing.launchPurchase(activity, activity.getString(products[which])))
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
