/*
 * Handles the add dialog's quick-add button. It reads the static mealType that bindSection set,
 * hides the day view in favour of the matching form, and closes the dialog. Saving the form later
 * returns through DailyGoalFragment.showDailyGoal.
 */
package app.calorie.tracker;

import android.app.Dialog;
import android.view.View;
import android.widget.ScrollView;

public class QuickAddListener implements View.OnClickListener {

    /**
     * This is the dialog that opened the listener; it is closed once the form is shown.
     */
    public final Dialog dialog;
    public final DailyGoalFragment tracker;

    public QuickAddListener(DailyGoalFragment tracker, Dialog dialog) {
        this.tracker = tracker;
        this.dialog = dialog;
    }

    /**
     * Scrolls to the top first, then shows exactly one quick-add layout. "exercise" shows the
     * exercise form, and any other meal type shows the meal form. mealType must be non-null.
     */
    @Override
    public void onClick(View v) {
        tracker.scrollView.fullScroll(ScrollView.FOCUS_UP);

        if (DailyGoalFragment.mealType.equals("exercise")) {
            DailyGoalFragment.dailyGoalLayout.setVisibility(View.GONE);
            DailyGoalFragment.exerciseLayoutQuickAdd.setVisibility(View.VISIBLE);
            DailyGoalFragment.mealLayoutQuickAdd.setVisibility(View.GONE);
        } else {
            DailyGoalFragment.dailyGoalLayout.setVisibility(View.GONE);
            DailyGoalFragment.exerciseLayoutQuickAdd.setVisibility(View.GONE);
            DailyGoalFragment.mealLayoutQuickAdd.setVisibility(View.VISIBLE);
        }

        // Dismissing leaves the form on screen, and the form stays there until a save calls
        // showDailyGoal.
        dialog.dismiss();

    }

}
