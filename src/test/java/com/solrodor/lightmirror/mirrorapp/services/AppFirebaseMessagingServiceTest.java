/*
 * Drives AppFirebaseMessagingService with incoming messages and checks the notification it posts
 * under id 1000. The first two tests hand a RECEIVE intent straight to handleIntent on a freshly
 * built service. The third follows the path a system push takes: a broadcast to the app's package,
 * then the manifest receiver, then the bound messaging service. It checks both the posted
 * notification and the analytics event recorded for the delivery.
 */
package com.solrodor.lightmirror.mirrorapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.r1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.events.AnalyticsEventLogger;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    /**
     * Builds a new service on each call. getNotification returns null when nothing was posted
     * under that id, so a missing notification makes the callers' text() throw.
     */
    private static Notification deliver(Bundle extras) {
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // The served service hands a RECEIVE intent on to onMessageReceived (onStartCommand would run it on its own executor).
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(1000);
    }

    private static String text(Notification n, String key) {
        // A missing extra makes toString() throw, so the test fails instead of comparing against
        // null.
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void messagePostsNotificationWithAppNameAndBody() {
        Bundle extras = new Bundle();
        // No title key is sent, so the expected title comes from the app's label and not from the
        // message.
        extras.putString("gcm.n.e", "1");
        extras.putString("gcm.n.body", "Your mirror misses you");
        Notification notification = deliver(extras);
        assertEquals("light_mirror_notify", notification.getChannelId());
        assertEquals("Light Mirror", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Your mirror misses you", text(notification, Notification.EXTRA_TEXT));
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void dataOnlyMessageGetsEmptyBody() {
        Bundle data = new Bundle();
        // A data-only bundle has no body key, so the body falls back to the empty string rather
        // than null.
        data.putString("promo", "x");
        assertEquals("", text(deliver(data), Notification.EXTRA_TEXT));
    }

    @Test
    public void systemPushReachesTheManifestReceiverAndItsAnalyticsTheConnector() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the library binds to the app's messaging service.
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class, bind).create().get();
        // Registers this instance's binder for the component, so a bindService from the library
        // reaches this service instead of creating another one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppFirebaseMessagingService.class), service.onBind(bind));

        // As the system delivers a push: a broadcast to the app's package.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "Light up").putExtra("google.c.a.e", "1"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Delivery crosses other threads, so the loop polls. It idles the main looper and sleeps
        // 20 ms up to 200 times, about 4 seconds at most, and stops as soon as the notification
        // exists.
        for (int i = 0; i < 200 && shadowOf(manager).getNotification(1000) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Light up", text(shadowOf(manager).getNotification(1000), Notification.EXTRA_TEXT));
        boolean logged = false;
        // The analytics SDK object is cast to read the events it recorded. The push counts as
        // logged only if one event has origin "fcm" and name "_nr".
        for (r1_2 event : ((f1_2) AnalyticsEventLogger.instance.analytics.sdk).events) {
            logged |= "fcm".equals(event.origin) && "_nr".equals(event.name);
        }
        assertTrue(logged);
    }
}
