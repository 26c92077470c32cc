package i7;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import androidx.activity.TaggedRunnable;
import app.billing.ClientStateErrorDispatcher;
import app.billing.PurchaseManager;

/**
 * The billing connection's state listener. Once connected the manager fetches details and owned
 * purchases; a dropped connection is reported as CLIENT_DISCONNECTED (TaggedRunnable's default
 * kind) and, with isAutoConnect, the manager connects again.
 */
public final class k_2 implements BillingClientStateListener {
    public final PurchaseManager Q;

    public k_2(PurchaseManager manager) {
        this.Q = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Q.onConnected();
        } else {
            Q.report(result);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Q.post(new TaggedRunnable(27, this));
        if (Q.isAutoConnect) {
            Q.post(new ClientStateErrorDispatcher(Q, 1));
        }
    }
}
