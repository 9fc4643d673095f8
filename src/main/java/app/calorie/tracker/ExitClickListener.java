/*
 * Handles the exit dialog's Yes by moving the activity's whole task to the background instead of
 * finishing it.
 */
package app.calorie.tracker;

import android.content.DialogInterface;

import com.bramevan.calculator.tracker.calorie.MainActivity;

/**
 * Leaves the app as the exit dialog's Yes does, sending the task to the background.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // true lets the task move even when this activity is not the task's root.
        activity.moveTaskToBack(true);
    }
}
