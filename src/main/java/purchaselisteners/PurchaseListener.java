package purchaselisteners;

import android.content.ContextWrapper;
import android.util.Log;

import app.billing.PurchaseManager;
import app.camera.BillingErrorEvent;

/**
 * The billing listener. type (also read as mode) tells who listens and what context (also read as
 * host) is: 0 the application, 1 MainActivity, anything else SettingActivity. The product details
 * and purchases themselves are handled by PurchaseUpdateRunnable and CameraTask, which switch on
 * the type; this class receives the failures.
 */
public class PurchaseListener {
    public final int type;
    public final int mode;
    public final ContextWrapper context;
    public final ContextWrapper host;

    public PurchaseListener(ContextWrapper context, int type) {
        this.type = type;
        this.mode = type;
        this.context = context;
        this.host = context;
    }

    public void onError(PurchaseManager manager, BillingErrorEvent event) {
        Log.w("PurchaseListener", "type " + type + ": " + event);
    }

    public final void onBillingResult(PurchaseManager manager, BillingErrorEvent event) {
        onError(manager, event);
    }
}
