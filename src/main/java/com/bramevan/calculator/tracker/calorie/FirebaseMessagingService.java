/*
 * Handles Firebase Cloud Messaging callbacks: a new registration token is stored in a field, and
 * each message that carries a notification part becomes a local notification whose tap opens
 * MainActivity. On Android O and later the channel named in the builder is created before posting,
 * and every post uses id 0, so a newer message replaces the one still shown.
 */
package com.bramevan.calculator.tracker.calorie;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public String token;

    @Override
    public void onNewToken(String s) {
        // The token is kept only in this instance field.
        token = s;
        onTokenUpdated();
    }

    public final void onTokenUpdated() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // cleared rather than a new copy stacking on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // This channel id must match the one created below; on Android O and later a notification
        // posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default_channel_of_MACRO_Calculator");
        notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle()); //get title
        // Pattern in milliseconds alternating wait and vibrate: wait 1 s, vibrate 1 s, wait 1 s,
        // vibrate 1 s, wait 1 s.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setLights(Color.RED, 3000, 3000);
        notificationBuilder.setSound(ringtoneUri);
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody()); //get body
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.appicon_round);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.appicon_round));
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if ((notificationManager != null) && (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)) {
            NotificationChannel notificationChannel = new NotificationChannel("default_channel_of_MACRO_Calculator", "MACRO_Calculator_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("MACRO_Calculator NOTIFICATIONS");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

}
