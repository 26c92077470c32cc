/* Stand-in for the ads SDK's AdLauncherIntentInfoParcel (Play services ads, not served). */
package b7;

import android.content.Intent;

public final class c_2 {
    public final Intent intent;
    public final Object launcherListener;

    public c_2(Intent intent, Object launcherListener) {
        this.intent = intent;
        this.launcherListener = launcherListener;
    }
}
