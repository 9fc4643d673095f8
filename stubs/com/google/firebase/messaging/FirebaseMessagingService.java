package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.d.d.a0.t;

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
        if (intent.hasExtra("token")) {
            g(intent.getStringExtra("token"));
        } else {
            e(new t(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    /** A new token. */
    public void g(String token) {
    }

    /** A received message. */
    public void e(t message) {
    }
}
