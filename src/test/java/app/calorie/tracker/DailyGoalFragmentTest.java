/*
 * Drives the daily-goal tab of MainActivity under Robolectric and checks what it lists and totals
 * for the current date. Each test seeds rows through GoalDatabaseHelper or preferences, opens the
 * tab with start, then reads the fragment's static list and layout fields and the four figure
 * views. The helpers click real buttons and then a choice in the latest dialog, so add must follow
 * start. type and text look views up on the activity that start built most recently. Rows inserted
 * after start stay out of the lists until the tab is left and selected again.
 */
package app.calorie.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramevan.calculator.tracker.calorie.MainActivity;
import com.bramevan.calculator.tracker.calorie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyGoalFragmentTest {

    /**
     * Taken from Robolectric's application, so the rows written through this helper land in the
     * same database the activity reads.
     */
    Context context = RuntimeEnvironment.getApplication();
    GoalDatabaseHelper goalDatabaseHelper = new GoalDatabaseHelper(context);
    MainActivity activity;

    /**
     * Builds and resumes MainActivity, selects the second tab and drains the main looper, so the
     * fragment's queued work has run before anything is read. Calling it again replaces activity
     * with a new instance.
     */
    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks an add button, then the given choice inside the dialog it opened. Only the most
     * recent dialog is searched, so this must run right after the button opens it.
     */
    void add(int addButton, int choice) {
        activity.findViewById(addButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the goal, eaten, burned and left texts with bars, so one assertion covers all four;
     * each text carries its own caption and newline.
     */
    String figures() {
        return text(R.id.goal_kcal) + "|" + text(R.id.eaten_kcal) + "|" + text(R.id.burned_kcal) + "|" + text(R.id.left_kcal);
    }

    /**
     * Reads the adapter items, not the row views, so no layout is needed. Any item that is not a
     * FoodEntry is cast to ExerciseEntry.
     */
    static String labels(ListView list) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            Object entry = list.getItemAtPosition(i);
            labels.append(entry instanceof FoodEntry ? ((FoodEntry) entry).label + " " + ((FoodEntry) entry).kcal
                    : ((ExerciseEntry) entry).label + " " + ((ExerciseEntry) entry).kcal).append(';');
        }
        return labels.toString();
    }

    @Test
    public void theDayShowsOnlyItsOwnEntriesAndFigures() {
        // The goal is read from this preference, so it is written before start builds the
        // fragment.
        context.getSharedPreferences("DailyGoal", Context.MODE_PRIVATE).edit().putInt("kcal", 2000).commit();
        // This row is on another date and must not appear among today's lunches.
        goalDatabaseHelper.insertLunch("01-01-2020", "Soup", 1, "150", "", "", "");
        start();
        // Called after start, so it gives the same date key the fragment used when it loaded.
        String today = DailyGoalFragment.currentDate();
        goalDatabaseHelper.insertLunch(today, "Rice", 2, "400", "8", "1", "90");
        goalDatabaseHelper.insertDinner(today, "Fish", 1, "350.5", "30", "10", "0");
        goalDatabaseHelper.insertExercise(today, "Swim", "200", "20");
        // Leaving the tab and selecting it again reloads the lists, which picks up the three rows
        // inserted after start.
        activity.tabLayout.getTabAt(0).view.performClick();
        activity.tabLayout.getTabAt(1).view.performClick();

        assertEquals("Rice 400;", labels(DailyGoalFragment.lunchList));
        assertEquals("Fish 350.5;", labels(DailyGoalFragment.dinnerList));
        assertEquals("Swim 200;", labels(DailyGoalFragment.exerciseList));
        assertEquals(0, DailyGoalFragment.breakfastList.getCount());
        // Eaten is 400 + 350.5 = 750.5, shown as 751; Rice's quantity of 2 does not multiply its
        // kcal. Left is 2000 − 750.5 + 200 = 1449.5, shown as 1450. It is therefore worked from
        // the unrounded eaten value, not from 2000 − 751 + 200 = 1449.
        assertEquals("Goal\n2000|Eaten\n751|Burned\n200|Left\n1450", figures());
    }

    @Test
    public void quickAddLogsAMealAndAnExerciseWithTheGoalOfTheCalculator() {
        // The calculator is on the first tab and runs before start switches to the daily goal, so
        // its result becomes the goal shown there.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(R.id.age, "30");
        type(R.id.height, "180");
        type(R.id.weight, "80");
        ((Spinner) activity.findViewById(R.id.activity_level)).setSelection(2);
        activity.findViewById(R.id.calculate).performClick();
        // start builds a new activity. The goal of 2759 for these inputs survives because
        // calculate stored it.
        start();

        // Quick add replaces the daily view with the meal form; saving switches back, as checked
        // below.
        add(R.id.add_breakfast, R.id.quick_add);
        assertTrue(DailyGoalFragment.mealLayoutQuickAdd.isShown());
        type(R.id.meal_label, "Oats");
        type(R.id.meal_qtn, "1");
        type(R.id.meal_kcal, "300");
        activity.findViewById(R.id.save_meal).performClick();
        add(R.id.add_exercise, R.id.quick_add);
        type(R.id.exercise_label, "Run");
        type(R.id.exercise_duration, "30");
        type(R.id.exercise_kcal, "250");
        activity.findViewById(R.id.save_exercise).performClick();

        assertTrue(DailyGoalFragment.dailyGoalLayout.isShown());
        assertEquals("Oats 300;", labels(DailyGoalFragment.breakfastList));
        assertEquals("Run 250;", labels(DailyGoalFragment.exerciseList));
        // Left is 2759 − 300 + 250 = 2709, because burned kilocalories are added back to what is
        // left.
        assertEquals("Goal\n2759|Eaten\n300|Burned\n250|Left\n2709", figures());
    }

    @Test
    public void anEmptyLabelAddsNothing() {
        start();
        add(R.id.add_snacks, R.id.quick_add);
        type(R.id.meal_kcal, "100");
        activity.findViewById(R.id.save_meal).performClick();
        // Saving without a label only shows this toast: the form stays open and no snack row is
        // written.
        assertEquals("Please enter a label", ShadowToast.getTextOfLatestToast());
        assertTrue(DailyGoalFragment.mealLayoutQuickAdd.isShown());
        assertTrue(goalDatabaseHelper.loadAllSnacks().isEmpty());
    }

    @Test
    public void chooseListsEarlierEntriesOnceAndLogsTheTappedOneToday() {
        // Apple is on two dates but must be listed once. It shows the later row's 95 at the
        // position of its first appearance, ahead of Tea.
        goalDatabaseHelper.insertSnack("01-01-2020", "Apple", 1, "80", "", "", "");
        goalDatabaseHelper.insertSnack("01-01-2020", "Tea", 1, "5", "", "", "");
        goalDatabaseHelper.insertSnack("02-01-2020", "Apple", 1, "95", "", "", "");
        start();
        add(R.id.add_snacks, R.id.choose_entry);
        assertTrue(DailyGoalFragment.chooseListLayout.isShown());
        assertEquals("Apple 95;Tea 5;", labels(DailyGoalFragment.allMealsList));

        // Tapping position 0 logs Apple 95 under today's date and returns to the daily view.
        DailyGoalFragment.allMealsList.performItemClick(null, 0, 0);
        assertTrue(DailyGoalFragment.dailyGoalLayout.isShown());
        assertEquals("Apple 95;", labels(DailyGoalFragment.snacksList));

        add(R.id.add_exercise, R.id.choose_entry);
        // Back from the choose list closes the list instead of reaching the activity's exit
        // handling.
        activity.onBackPressed();
        assertTrue(DailyGoalFragment.dailyGoalLayout.isShown());
        assertFalse(DailyGoalFragment.chooseListLayout.isShown());
    }

    @Test
    public void distinctByLabelKeepsFirstPositionsAndLastRows() {
        // Apple is at positions 0 and 2 and Tea at 1 and 3. The result keeps the first-seen order,
        // Apple then Tea, but holds the later rows 2 and 3. Passing null as the first argument is
        // enough for FoodEntry rows.
        List<FoodEntry> rows = Arrays.asList(food("Apple", "80"), food("Tea", "5"), food("Apple", "95"), food("Tea", "7"));
        List<FoodEntry> distinct = DailyGoalFragment.distinctByLabel(null, rows);
        assertEquals(Arrays.asList(rows.get(2), rows.get(3)), distinct);
    }

    static FoodEntry food(String label, String kcal) {
        FoodEntry entry = new FoodEntry();
        entry.label = label;
        entry.kcal = kcal;
        return entry;
    }

    void startWithThreeBreakfasts() {
        // Set to now because the field is static and outlives a single activity, so that
        // currentDate and the fragment agree on today.
        MainActivity.currentCalendar = Calendar.getInstance();
        for (String label : new String[]{"Egg", "Toast", "Juice"}) {
            goalDatabaseHelper.insertBreakfast(DailyGoalFragment.currentDate(), label, 1, "100", "", "", "");
        }
        start();
        ListView list = DailyGoalFragment.breakfastList;
        // Long-pressing the first row enters breakfast select mode and also checks that row, which
        // selectedEntriesAreDeleted relies on.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
    }

    /**
     * Builds a fresh row view from the adapter, so the result reflects the adapter's selection
     * state rather than a laid-out row. A hidden checkbox counts as unchecked.
     */
    static boolean checked(ListView list, int position) {
        CheckBox checkBox = list.getAdapter().getView(position, null, list).findViewById(R.id.checkbox);
        return checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
    }

    @Test
    public void selectedEntriesAreDeleted() {
        startWithThreeBreakfasts();
        ListView list = DailyGoalFragment.breakfastList;
        assertTrue(DailyGoalFragment.deleteOptionLayout.isShown());
        assertEquals("breakfast", DailyGoalFragment.currentSelectionType);
        // Row 2 is checked and row 1 is toggled on and then off, which leaves rows 0 and 2
        // checked.
        list.performItemClick(null, 2, 0);
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 1, 0);
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));
        assertTrue(checked(list, 2));

        // Deleting Egg and Juice leaves Toast, drops eaten to 100 and ends select mode.
        activity.findViewById(R.id.delete).performClick();
        assertEquals("Toast 100;", labels(DailyGoalFragment.breakfastList));
        assertEquals("Eaten\n100", text(R.id.eaten_kcal));
        assertFalse(DailyGoalFragment.deleteOptionLayout.isShown());
        assertFalse(DailyGoalFragment.breakfastSelectMode);
    }

    @Test
    public void backLeavesSelectModeWithoutDeleting() {
        startWithThreeBreakfasts();
        // Here back only leaves select mode: nothing is removed, the checkboxes clear and no exit
        // dialog opens.
        activity.onBackPressed();
        assertFalse(DailyGoalFragment.deleteOptionLayout.isShown());
        assertEquals(3, DailyGoalFragment.breakfastList.getCount());
        assertFalse(checked(DailyGoalFragment.breakfastList, 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void waterGlassesAddUpForTheDayAndStay() {
        start();
        assertEquals("Water: 0 glasses", text(R.id.water_count));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.add_water).performClick();
        }
        assertEquals("Water: 3 glasses", text(R.id.water_count));
        // Three taps still leave one row for the day, so the count is kept in a single row per
        // date, not one row per glass.
        assertEquals(1, goalDatabaseHelper.loadWaterByDate(DailyGoalFragment.currentDate()).size());
        // A new activity reads the count back from the database, so it persists across restarts.
        start();
        assertEquals("Water: 3 glasses", text(R.id.water_count));
    }
}
