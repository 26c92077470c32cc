/* Stand-in for FCM's NotificationParams (Firebase is not served): reads gcm.n.* / gcm.notification.* extras. */
package pushdata;

import android.os.Bundle;

public final class PushParams {
    private final Bundle data;

    public PushParams(Bundle data) {
        this.data = data;
    }

    public static boolean hasNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    /** The notification field `key` (e.g. "title", "body"), or null. */
    public String getString(String key) {
        String value = data.getString("gcm.n." + key);
        return value != null ? value : data.getString("gcm.notification." + key);
    }
}
