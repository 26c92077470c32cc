/* Stand-in for androidx.activity's ComponentDialog (not in the served activity 1.2.4): b is its back dispatcher's
   fallback, the plain Dialog back press. */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class q_2 extends Dialog {
    public q_2(Context context) {
        super(context);
    }

    public final void b() {
        super.onBackPressed();
    }
}
