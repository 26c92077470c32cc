/*
 * One listener handles the premium sheet's buttons, with the branch chosen by the action code
 * given at construction: 0 continues, 1 opens the privacy page, and any other value requests
 * purchases. Each branch passes a fixed event name to the static FirebaseAnalytics instance when
 * that instance is set, dismisses the sheet, and then acts through the sheet's host activity only
 * if a host is attached.
 */
package ui.sheet;

import android.content.Context;
import android.view.View;

import app.billing.PurchaseManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.web_view.WebViewActivity;

import checks.NullChecks;
import home.ActivityRef;
import intents.IntentFactory;
import tracking.Analytics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the purchase branch.
     */
    public final int action;
    public final PremiumSheet owner;

    public ButtonClickListener(PremiumSheet premiumSheet, int i) {
        this.action = i;
        this.owner = premiumSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PremiumSheet premiumSheet = this.owner;
        switch (i) {
            case 0:
                int i2 = PremiumSheet.$stable;
                NullChecks.checkNotNullParameter(premiumSheet, "this$0");
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                // With no analytics instance the call is skipped, and the dismissal and host
                // action still run.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a(null, "go_continue_premium_click");
                }
                // Dismissal is requested before the host is used, so the sheet is already closing
                // when the follow-up action starts.
                premiumSheet.dismiss();
                ActivityRef activityRef = premiumSheet.host;
                if (activityRef != null) {
                    // With no host attached, this branch ends after the event and the dismissal.
                    activityRef.activity.showProAd();
                }
                return;
            case 1:
                int i3 = PremiumSheet.$stable;
                NullChecks.checkNotNullParameter(premiumSheet, "this$0");
                FirebaseAnalytics firebaseAnalytics2 = Analytics.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.a(null, "go_privacy_premium_click");
                }
                premiumSheet.dismiss();
                ActivityRef activityRef2 = premiumSheet.host;
                if (activityRef2 != null) {
                    int initialState = WebViewActivity.INITIAL_STATE;
                    Context context = activityRef2.activity;
                    // The privacy string resource goes to IntentFactory.webViewIntent, and the
                    // resulting intent is started from the host activity's context.
                    String string = context.getString(R.string.text_privacy_policy);
                    NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                    context.startActivity(IntentFactory.webViewIntent(context, string));
                    return;
                }
                return;
            default:
                int i5 = PremiumSheet.$stable;
                NullChecks.checkNotNullParameter(premiumSheet, "this$0");
                FirebaseAnalytics firebaseAnalytics3 = Analytics.firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.a(null, "go_purchase_premium_click");
                }
                premiumSheet.dismiss();
                ActivityRef activityRef3 = premiumSheet.host;
                if (activityRef3 != null) {
                    MainActivity mainActivity = activityRef3.activity;
                    PurchaseManager purchaseManager2 = mainActivity.adManager;
                    // Purchases are requested only when the manager exists and isReady returns
                    // true; otherwise the click ends after the dismissal.
                    if (purchaseManager2 != null && purchaseManager2.isReady()) {
                        PurchaseManager purchaseManager3 = mainActivity.adManager;
                        NullChecks.checkNotNull(purchaseManager3);
                        // Five requests go out in a row, for the pro key and then the four donate
                        // keys, with adManager re-read from the activity and checked before each
                        // call.
                        purchaseManager3.requestPurchase(mainActivity, mainActivity.getString(R.string.pro_key));
                        PurchaseManager purchaseManager4 = mainActivity.adManager;
                        NullChecks.checkNotNull(purchaseManager4);
                        purchaseManager4.requestPurchase(mainActivity, mainActivity.getString(R.string.donate1));
                        PurchaseManager purchaseManager5 = mainActivity.adManager;
                        NullChecks.checkNotNull(purchaseManager5);
                        purchaseManager5.requestPurchase(mainActivity, mainActivity.getString(R.string.donate2));
                        PurchaseManager purchaseManager6 = mainActivity.adManager;
                        NullChecks.checkNotNull(purchaseManager6);
                        purchaseManager6.requestPurchase(mainActivity, mainActivity.getString(R.string.donate3));
                        PurchaseManager purchaseManager7 = mainActivity.adManager;
                        NullChecks.checkNotNull(purchaseManager7);
                        purchaseManager7.requestPurchase(mainActivity, mainActivity.getString(R.string.donate4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
