package com.solrodor.lightmirror.mirrorapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.solrodor.lightmirror.mirrorapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pushmessages.PushMessage;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    private Notification deliver(Bundle extras) {
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtras(extras), 0, 1);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(service.getString(R.string.app_name),
                manager.getNotificationChannel(service.getString(R.string.notify_channel_id)).getName());
        return shadowOf(manager).getNotification(1000);
    }

    @Test
    public void messagePostsNotificationWithAppNameAndBody() {
        Bundle extras = new Bundle();
        extras.putString("gcm.n.e", "1");
        extras.putString("gcm.n.body", "Your mirror misses you");
        Notification notification = deliver(extras);

        assertEquals("light_mirror_notify", notification.getChannelId());
        assertEquals("Light Mirror", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your mirror misses you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void dataOnlyMessageGetsEmptyBody() {
        Bundle data = new Bundle();
        data.putString("promo", "x");
        Notification notification = deliver(data);

        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
