/*
 * Handles the rate dialog's button. It stores a marker in the given preferences and sends the user
 * to the app's store page.
 */
package app.calorie.tracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bramevan.calculator.tracker.calorie.MainActivity;

/**
 * Remembers that the app was rated, under the "key" that MainActivity.onBackPressed reads, and
 * opens the app's store page.
 */
public class RateClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final SharedPreferences preferences;

    public RateClickListener(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the marker is saved before the store page takes over.
        preferences.edit().putString("key", "Reviewdalready").commit();
        // The market scheme is served by an installed store app, and the package name comes from
        // the running app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
