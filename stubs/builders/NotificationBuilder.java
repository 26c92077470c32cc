/* Stand-in for NotificationCompat.Builder's field-style use: hands on to androidx.core NotificationCompat. */
package builders;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    private final NotificationCompat.Builder builder;
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    /** defaults, flags, when and icon set here are carried into build(). */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public static CharSequence limitText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Only defaults, when, icon and flags are carried over from notification, and fields such as
     * sound or vibrate are dropped, whereas NotificationCompat builds from its whole base
     * notification.
     */
    public Notification build() {
        builder.setColor(color).setContentTitle(contentTitle).setContentText(contentText)
                .setDefaults(notification.defaults).setWhen(notification.when).setSmallIcon(notification.icon);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
