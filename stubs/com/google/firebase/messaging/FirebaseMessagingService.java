package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push messaging service. No push server here: a start intent with a "token"
 * extra is a new token, any other is a received message built from the intent's extras.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both callbacks run on the main thread here, while the library calls them on a background
        // thread.
        if (intent.hasExtra("token")) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    /** A new token. */
    public void onNewToken(String token) {
    }

    /** A received message. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
