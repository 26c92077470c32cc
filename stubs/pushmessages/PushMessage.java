/* Stand-in for FCM's RemoteMessage (Firebase is not served); notification is filled in lazily by its reader. */
package pushmessages;

import android.os.Bundle;

public final class PushMessage {
    public final Bundle extras;
    public MessageNotification notification;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }
}
