/* Stand-in for the notification-channel support check in the app's copy of Firebase messaging (the served
   firebase-messaging has no public class for it): nothing to prepare. */
package notifysupport;

public final class ChannelSupport {
    private ChannelSupport() {}

    public static void prepare() {
    }
}
