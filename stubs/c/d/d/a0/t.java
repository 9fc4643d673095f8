package c.d.d.a0;

import android.os.Bundle;

/** Stand-in for a received push message, built from the extras "title" and "body". */
public class t {
    public final Bundle extras;

    public t(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    /** The notification, or null for a data-only message, which has neither extra. */
    public Notification y() {
        if (!extras.containsKey("title") && !extras.containsKey("body")) {
            return null;
        }
        return new Notification(extras.getString("title"), extras.getString("body"));
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
