/* Stand-in for an R8 API-outline holder (AndroidX privacysandbox AdServicesInfo): t() = the AdServices
   extension version on API 30+, else 0. */
package androidx.activity;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class g_2 {
    private g_2() {}

    public static int t() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(1000000) : 0;
    }
}
