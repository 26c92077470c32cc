/*
 * A single shared instance whose getVersion returns the result of the static g_2.t() call.
 */
package app.version;

import androidx.activity.g_2;

public final class ActivityVersionProvider {

    public static final ActivityVersionProvider instance = new ActivityVersionProvider();

    public final int getVersion() {
        return g_2.t();
    }
}
