package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for the support library's notification builder, handing on to Notification.Builder. */
public class l {
    public final Notification.Builder builder;
    /** The notification whose vibrate pattern and icon the caller sets. */
    public final Notification r = new Notification();
    /** The content intent. */
    public PendingIntent f;

    public l(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public l e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public l d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public l g(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    public l h(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public l c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public l f(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
        return this;
    }

    public Notification a() {
        return builder.setSmallIcon(r.icon).setVibrate(r.vibrate).setContentIntent(f).build();
    }
}
