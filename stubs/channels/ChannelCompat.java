/* Stand-in for AndroidX core's NotificationChannel helpers (API 26 impl): builds and tunes a channel. */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelCompat {
    private ChannelCompat() {}

    /**
     * Importance is fixed at default here; the AndroidX helper takes it as an argument.
     */
    public static NotificationChannel createChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
    }

    public static void applyOptions(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static NotificationChannel refresh(NotificationChannel channel) {
        return channel;
    }
}
