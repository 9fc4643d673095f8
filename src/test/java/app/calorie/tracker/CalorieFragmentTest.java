/*
 * Runs the calculator tab under Robolectric in a live MainActivity. fill drives the real widgets
 * and the calculate button, and the tests check the shown texts, the stored goal, which screen is
 * visible, Toasts, and the back-press sequence through edit details. Each test reads the static
 * screens from CalorieFragment.
 */
package app.calorie.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramevan.calculator.tracker.calorie.MainActivity;
import com.bramevan.calculator.tracker.calorie.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalorieFragmentTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly created and resumed
     * activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * isDetailView is static and outlives the activity, so it is reset to keep one test from
     * leaking into the next.
     */
    @After
    public void resetDetailView() {
        MainActivity.isDetailView = false;
    }

    void fill(boolean male, String age, String height, String weight, int level) {
        // Clicking, rather than setChecked, lets the radio group uncheck the other button the way
        // a user tap would.
        activity.findViewById(male ? R.id.male : R.id.female).performClick();
        ((EditText) activity.findViewById(R.id.age)).setText(age);
        ((EditText) activity.findViewById(R.id.height)).setText(height);
        ((EditText) activity.findViewById(R.id.weight)).setText(weight);
        ((Spinner) activity.findViewById(R.id.activity_level)).setSelection(level);
        activity.findViewById(R.id.calculate).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesTheDailyNeedAndKeepsItAsTheGoal() {
        // Worked example: 800 + 1125 - 150 + 5 = 1780 basal, and 1780 x 1.55 = 2759.
        fill(true, "30", "180", "80", 2);
        assertTrue(CalorieFragment.resultScreen.isShown());
        assertFalse(CalorieFragment.calculatorScreen.isShown());
        assertEquals("2759 kcal", text(R.id.result_kcal));
        assertEquals("Basal rate: 1780 kcal", text(R.id.result_basal));
        assertEquals(2759, activity.getSharedPreferences("DailyGoal", Context.MODE_PRIVATE).getInt("kcal", 0));

        // Goes back to the calculator and recomputes as a woman at level 0. calculate sets
        // isDetailView to false again.
        activity.findViewById(R.id.edit_details).performClick();
        fill(false, "25", "165", "60", 0);
        assertEquals("1614 kcal", text(R.id.result_kcal));
        assertEquals("Basal rate: 1345 kcal", text(R.id.result_basal));
        assertFalse(MainActivity.isDetailView);
    }

    @Test
    public void anEmptyFieldIsNamedAndComputesNothing() {
        // Age and height parse, so the Toast names weight, the third field.
        fill(true, "30", "180", "", 2);
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        assertTrue(CalorieFragment.calculatorScreen.isShown());
        assertFalse(CalorieFragment.resultScreen.isShown());
        // 0 is the getInt default here, which shows that nothing was stored.
        assertEquals(0, activity.getSharedPreferences("DailyGoal", Context.MODE_PRIVATE).getInt("kcal", 0));
    }

    @Test
    public void backFromEditDetailsShowsTheResultAndThenTheExitPrompt() {
        fill(true, "30", "180", "80", 2);
        activity.findViewById(R.id.edit_details).performClick();
        assertTrue(MainActivity.isDetailView);
        assertTrue(CalorieFragment.calculatorScreen.isShown());
        // The fields keep their values, since edit details only swaps visibility.
        assertEquals("80", text(R.id.weight));

        // The first back press, made while isDetailView is true, restores the result and shows no
        // dialog.
        activity.onBackPressed();
        assertTrue(CalorieFragment.resultScreen.isShown());
        assertFalse(CalorieFragment.calculatorScreen.isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With the flag cleared, the second back press opens the exit prompt.
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
