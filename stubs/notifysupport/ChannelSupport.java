/* Stand-in for the notification-channel support check of Firebase messaging (not served): nothing to prepare. */
package notifysupport;

public final class ChannelSupport {
    private ChannelSupport() {}

    public static void prepare() {
    }
}
