/* Stand-in for FCM's RemoteMessage.Notification (Firebase is not served). */
package pushmessages;

import pushdata.PushParams;

public final class MessageNotification {
    public final String title;
    public final String text;

    public MessageNotification(PushParams params) {
        this.title = params.getString("title");
        this.text = params.getString("body");
    }
}
