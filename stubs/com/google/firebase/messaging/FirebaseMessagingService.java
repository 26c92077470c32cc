/* Stand-in for Firebase Cloud Messaging's service (Firebase is not served): a delivered message intent
   (action com.google.android.c2dm.intent.RECEIVE) becomes a PushMessage handed to c (onMessageReceived). */
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import messaging.IntentHandlerService;
import pushmessages.PushMessage;

public abstract class FirebaseMessagingService extends IntentHandlerService {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** onMessageReceived. */
    public void c(PushMessage message) {
    }

    @Override
    public void handleIntent(Intent intent) {
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            c(new PushMessage(extras != null ? extras : new Bundle()));
        }
    }
}
