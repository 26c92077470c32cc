/* Stand-in for FirebaseRemoteConfigSettings (Firebase is not served). */
package app.util;

import ab.g_2;

public final class m_2 {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    public m_2(g_2 builder, int unused) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }
}
