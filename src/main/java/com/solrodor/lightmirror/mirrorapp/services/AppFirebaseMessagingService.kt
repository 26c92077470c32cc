/*
 * Turns each incoming push message into one local notification. On API 26 and later it recreates
 * the app's channel before every post so the channel exists. The notification then gets the app
 * name as title, the message body as text, the primary color, the launcher icon and all default
 * effects.
 */
package com.solrodor.lightmirror.mirrorapp.services

import notifysupport.ChannelSupport

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.solrodor.lightmirror.mirrorapp.R

import channels.ChannelCompat

import builders.NotificationBuilder

import com.google.firebase.messaging.RemoteMessage

import androidx.core.content.ContextCompat

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = getString(R.string.notify_channel_id)

        // Notification channels exist only from API 26, so older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare()
            val channelName = getString(R.string.app_name)
            val mNotificationChannel = ChannelCompat.createChannel(
                notificationChannelId,
                channelName
            )
            ChannelCompat.applyDefaults(mNotificationChannel)
            ChannelCompat.applyOptions(mNotificationChannel)
            // Creating a channel whose ID already exists does not reset settings the user has
            // changed, so calling this on every message keeps them.
            notificationManager.createNotificationChannel(mNotificationChannel)
            var channel = notificationManager.getNotificationChannel(notificationChannelId)
            if (channel != null) {
                ChannelCompat.refresh(channel)
            }
        }

        val notificationBuilder = NotificationBuilder(this, notificationChannelId)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.color =
            ContextCompat.getColor(this, R.color.colorPrimary)
        notificationBuilder.contentTitle =
            NotificationBuilder.limitText(
                getString(
                    R.string.app_name
                )
            )

        // getNotification builds the notification from the extras when NotificationParams finds
        // notification fields there; the body is empty when neither the payload nor the extras carry one.
        val body = remoteMessage.notification?.body ?: ""

        notificationBuilder.contentText = NotificationBuilder.limitText(body)
        // -1 sets every default bit, so sound, vibration and lights all use the system defaults.
        notificationBuilder.notification.defaults = -0x1

        // The OR keeps any flags the builder already set.
        notificationBuilder.notification.flags =
            notificationBuilder.notification.flags or Notification.FLAG_SHOW_LIGHTS
        notificationBuilder.notification.`when` = System.currentTimeMillis()
        notificationBuilder.notification.icon = R.mipmap.ic_launcher
        val notification = notificationBuilder.build()
        // The fixed ID 1000 means each new message replaces the previous notification rather than
        // adding another.
        notificationManager.notify(1000, notification)
    }
}
