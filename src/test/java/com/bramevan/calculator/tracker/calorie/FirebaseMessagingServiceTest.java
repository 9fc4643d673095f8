/*
 * Delivers messages to FirebaseMessagingService as MESSAGING_EVENT intents and checks the
 * notification it posts and the token it keeps. deliver builds a fresh service for each message,
 * so the only thing shared between messages is the notification manager.
 */
package com.bramevan.calculator.tracker.calorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    static FirebaseMessagingService deliver(Intent intent) {
        // create followed by startCommand with flags 0 and start id 1 runs the message through the
        // service once.
        return Robolectric.buildService(FirebaseMessagingService.class, intent.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1).get();
    }

    @Test
    public void eachMessageReplacesTheNotificationAndTheNewestTokenIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver(new Intent().putExtra("title", "Lunch").putExtra("body", "Log your lunch"));
        deliver(new Intent().putExtra("title", "Water").putExtra("body", "Drink a glass"));

        // Two messages leave one notification, so every message posts under the same id, and the
        // second one, Water, replaces Lunch.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("default_channel_of_MACRO_Calculator", notification.getChannelId());
        assertEquals("Water", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Drink a glass", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.appicon_round, notification.getSmallIcon().getResId());
        // Auto-cancel removes the notification when it is tapped; the saved tap intent opens
        // MainActivity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // A message carrying only a token extra stores it in the service's token field.
        assertEquals("token-2", deliver(new Intent().putExtra("token", "token-2")).token);
    }

    @Test
    public void aDataOnlyMessagePostsNoNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without title and body extras, nothing is posted.
        deliver(new Intent().putExtra("meal", "lunch"));
        assertEquals(0, shadowOf(manager).size());
    }
}
