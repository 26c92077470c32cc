package com.solrodor.lightmirror.mirrorapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    private static Notification deliver(Bundle extras) {
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // The served service hands a RECEIVE intent on to onMessageReceived (onStartCommand would run it on its own executor).
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(1000);
    }

    private static String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void messagePostsNotificationWithAppNameAndBody() {
        Bundle extras = new Bundle();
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
        data.putString("promo", "x");
        assertEquals("", text(deliver(data), Notification.EXTRA_TEXT));
    }
}
