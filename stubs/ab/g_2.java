/* Stand-in for FirebaseRemoteConfigSettings.Builder (Firebase is not served). */
package ab;

public final class g_2 {
    public long minimumFetchIntervalInSeconds = 43200L;
    public long fetchTimeoutInSeconds = 60L;
}
