/*
 * Runs the daily-goal tab for the day in MainActivity.currentCalendar. showDay loads each
 * section's entries and every earlier row, rebuilds the lists through showLists, and sums the kcal
 * eaten and burned against the stored goal. The add dialog, quick-add forms and chooser all insert
 * under the static mealType and then return through showDailyGoal, which reloads the day. In
 * select mode, a long press fixes one section in currentSelectionType, taps toggle database ids in
 * that section's selected list, and deleteSelected removes those rows and resets the mode.
 */
package app.calorie.tracker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bramevan.calculator.tracker.calorie.MainActivity;
import com.bramevan.calculator.tracker.calorie.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The daily-goal tab: the meals, exercise and water of MainActivity.currentCalendar's day, with
 * the goal kept by the calculator tab, the kcal eaten and burned and what is left. Views and state
 * are static because MainActivity's back handling, ShowMealListener and QuickAddListener use them.
 * Meal types name their tables: "breakfast", "lunch", "dinner", "snacks" and "exercise".
 */
public class DailyGoalFragment extends Fragment {

    /**
     * Replaced on each onCreateView; the listener classes reach the current layout through these.
     */
    public static LinearLayout dailyGoalLayout;
    public static LinearLayout chooseListLayout;
    public static LinearLayout mealLayoutQuickAdd;
    public static LinearLayout exerciseLayoutQuickAdd;
    public static LinearLayout deleteOptionLayout;
    public static ListView allMealsList;
    public static ListView breakfastList;
    public static ListView lunchList;
    public static ListView dinnerList;
    public static ListView snacksList;
    public static ListView exerciseList;

    /** The section that the add dialog, quick add and the chooser work on. */
    public static String mealType = "breakfast";
    /** The section in select mode while deleteOptionLayout shows. */
    public static String currentSelectionType = "";
    /**
     * At most one flag is true at a time, because a long press starts select mode only while the
     * delete bar is hidden.
     */
    public static boolean breakfastSelectMode = false;
    public static boolean lunchSelectMode = false;
    public static boolean dinnerSelectMode = false;
    public static boolean snacksSelectMode = false;
    public static boolean exerciseSelectMode = false;
    /**
     * These hold database row ids, not list positions, so a selection stays valid when showLists
     * rebuilds the adapters.
     */
    public static ArrayList<Integer> selectedBreakfastIds = new ArrayList<>();
    public static ArrayList<Integer> selectedLunchIds = new ArrayList<>();
    public static ArrayList<Integer> selectedDinnerIds = new ArrayList<>();
    public static ArrayList<Integer> selectedSnacksIds = new ArrayList<>();
    public static ArrayList<Integer> selectedExerciseIds = new ArrayList<>();
    /**
     * showDay replaces these lists wholesale on every load, rather than adding to them.
     */
    public static ArrayList<FoodEntry> breakfastItems = new ArrayList<>();
    public static ArrayList<FoodEntry> lunchItems = new ArrayList<>();
    public static ArrayList<FoodEntry> dinnerItems = new ArrayList<>();
    public static ArrayList<FoodEntry> snacksItems = new ArrayList<>();
    public static ArrayList<ExerciseEntry> exerciseItems = new ArrayList<>();

    public ScrollView scrollView;
    /** Every earlier row of each section, for the chooser. */
    public ArrayList<FoodEntry> breakfastRows;
    public ArrayList<FoodEntry> lunchRows;
    public ArrayList<FoodEntry> dinnerRows;
    public ArrayList<FoodEntry> snacksRows;
    public ArrayList<ExerciseEntry> exerciseRows;
    /** The chooser's lists, one entry per label. */
    public List<FoodEntry> breakfastDetails;
    public List<FoodEntry> lunchDetails;
    public List<FoodEntry> dinnerDetails;
    public List<FoodEntry> snacksDetails;
    public List<ExerciseEntry> exerciseDetails;
    public MealAdapter allMealsAdapter;
    public ExerciseAdapter allExercisesAdapter;

    public GoalDatabaseHelper goalDatabaseHelper;
    public TextView goalKcal;
    public TextView eatenKcal;
    public TextView burnedKcal;
    public TextView leftKcal;
    public TextView waterCount;
    /**
     * The glass count from the last showDay. addWater uses it to choose between inserting and
     * updating the day's row.
     */
    public int waterGlasses;
    public EditText mealLabel;
    public EditText mealQtn;
    public EditText mealKcal;
    public EditText mealPro;
    public EditText mealFat;
    public EditText mealCarb;
    public EditText exerciseLabel;
    public EditText exerciseDuration;
    public EditText exerciseKcal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_goal, container, false);
        // A new helper is made for each view, and it must exist before the showDay call at the
        // end.
        goalDatabaseHelper = new GoalDatabaseHelper(getContext());
        scrollView = view.findViewById(R.id.daily_scroll_view);
        dailyGoalLayout = view.findViewById(R.id.daily_goal_layout);
        chooseListLayout = view.findViewById(R.id.choose_list_layout);
        mealLayoutQuickAdd = view.findViewById(R.id.meal_quick_add);
        exerciseLayoutQuickAdd = view.findViewById(R.id.exercise_quick_add);
        deleteOptionLayout = view.findViewById(R.id.delete_option_layout);
        allMealsList = view.findViewById(R.id.all_meals_list);
        breakfastList = view.findViewById(R.id.breakfast_list);
        lunchList = view.findViewById(R.id.lunch_list);
        dinnerList = view.findViewById(R.id.dinner_list);
        snacksList = view.findViewById(R.id.snacks_list);
        exerciseList = view.findViewById(R.id.exercise_list);
        goalKcal = view.findViewById(R.id.goal_kcal);
        eatenKcal = view.findViewById(R.id.eaten_kcal);
        burnedKcal = view.findViewById(R.id.burned_kcal);
        leftKcal = view.findViewById(R.id.left_kcal);
        waterCount = view.findViewById(R.id.water_count);
        mealLabel = view.findViewById(R.id.meal_label);
        mealQtn = view.findViewById(R.id.meal_qtn);
        mealKcal = view.findViewById(R.id.meal_kcal);
        mealPro = view.findViewById(R.id.meal_pro);
        mealFat = view.findViewById(R.id.meal_fat);
        mealCarb = view.findViewById(R.id.meal_carb);
        exerciseLabel = view.findViewById(R.id.exercise_label);
        exerciseDuration = view.findViewById(R.id.exercise_duration);
        exerciseKcal = view.findViewById(R.id.exercise_kcal);

        bindSection(view.findViewById(R.id.add_breakfast), breakfastList, "breakfast");
        bindSection(view.findViewById(R.id.add_lunch), lunchList, "lunch");
        bindSection(view.findViewById(R.id.add_dinner), dinnerList, "dinner");
        bindSection(view.findViewById(R.id.add_snacks), snacksList, "snacks");
        bindSection(view.findViewById(R.id.add_exercise), exerciseList, "exercise");

        view.findViewById(R.id.save_meal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMeal();
            }
        });
        view.findViewById(R.id.save_exercise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveExercise();
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        view.findViewById(R.id.add_water).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWater();
            }
        });
        // The chooser holds FoodEntry or ExerciseEntry items, as ShowMealListener filled it.
        allMealsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The clicked item is the chooser's own entry, so its values are copied into a new
                // row for the current date. Exercises ignore mealType, while food goes to
                // mealType's table through insertFood.
                Object entry = parent.getItemAtPosition(position);
                if (entry instanceof ExerciseEntry) {
                    ExerciseEntry exercise = (ExerciseEntry) entry;
                    goalDatabaseHelper.insertExercise(currentDate(), exercise.label, exercise.kcal, exercise.duration);
                } else {
                    insertFood((FoodEntry) entry);
                }
                showDailyGoal();
            }
        });

        // Runs last, because it writes to every view found above.
        showDay();
        return view;
    }

    /** The tab is shown: the goal may have been calculated again. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has run, when the helper and views are still
        // null, so a refresh happens only once a view exists.
        if (isVisibleToUser && getView() != null) {
            showDay();
        }
    }

    /**
     * The add button opens the add dialog for its section; a long press enters select mode with
     * the pressed entry selected, and in select mode a tap selects or unselects an entry.
     */
    public void bindSection(View addButton, final ListView list, final String type) {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mealType is set before the dialog opens, so QuickAddListener, ShowMealListener
                // and insertFood all act on this section.
                mealType = type;
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_add_entry);
                dialog.findViewById(R.id.quick_add).setOnClickListener(new QuickAddListener(DailyGoalFragment.this, dialog));
                dialog.findViewById(R.id.choose_entry).setOnClickListener(new ShowMealListener(DailyGoalFragment.this, dialog));
                dialog.show();
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
                // Returning true consumes the long press, so no item click follows it. A long
                // press in any section is ignored while another section is selecting.
                if (deleteOptionLayout.getVisibility() != View.VISIBLE) {
                    currentSelectionType = type;
                    setSelectMode(type, true);
                    // Stores the row's database id, taken from its entry.
                    selectedIds(type).add(entryId(list, position));
                    deleteOptionLayout.setVisibility(View.VISIBLE);
                    // Rebuilding the adapters makes this section's rows show check boxes, with the
                    // pressed row already checked.
                    showLists();
                }
                return true;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // During select mode, taps in the other sections do nothing.
                if (deleteOptionLayout.getVisibility() == View.VISIBLE && type.equals(currentSelectionType)) {
                    List<Integer> selected = selectedIds(type);
                    Integer entryId = entryId(list, position);
                    // The argument is an Integer, so remove(Object) removes by value rather than
                    // by index. If the id was present it is removed; otherwise it is added, which
                    // toggles the selection.
                    if (!selected.remove(entryId)) {
                        selected.add(entryId);
                    }
                    ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
                }
            }
        });
    }

    /** Loads the day's entries, the chooser's rows, the figures and the water count. */
    public void showDay() {
        // The date is read once, so every load below uses the same day.
        String date = currentDate();
        breakfastItems = goalDatabaseHelper.loadBreakfastByDate(date);
        lunchItems = goalDatabaseHelper.loadLunchByDate(date);
        dinnerItems = goalDatabaseHelper.loadDinnerByDate(date);
        snacksItems = goalDatabaseHelper.loadSnacksByDate(date);
        exerciseItems = goalDatabaseHelper.loadExercisesByDate(date);
        breakfastRows = goalDatabaseHelper.loadAllBreakfast();
        lunchRows = goalDatabaseHelper.loadAllLunch();
        dinnerRows = goalDatabaseHelper.loadAllDinner();
        snacksRows = goalDatabaseHelper.loadAllSnacks();
        exerciseRows = goalDatabaseHelper.loadAllExercises();
        showLists();

        double eaten = 0;
        // Each entry adds its kcal text once; qtn is not applied. Text that is not a number adds
        // 0.
        for (List<FoodEntry> meal : Arrays.asList(breakfastItems, lunchItems, dinnerItems, snacksItems)) {
            for (FoodEntry entry : meal) {
                eaten += kcalOf(entry.kcal);
            }
        }
        double burned = 0;
        for (ExerciseEntry entry : exerciseItems) {
            burned += kcalOf(entry.kcal);
        }
        // The goal is 0 until the calculator tab has stored one.
        int goal = getContext().getSharedPreferences("DailyGoal", Context.MODE_PRIVATE).getInt("kcal", 0);
        goalKcal.setText("Goal\n" + goal);
        eatenKcal.setText("Eaten\n" + Math.round(eaten));
        burnedKcal.setText("Burned\n" + Math.round(burned));
        // Example: a goal of 2000, 1500.4 eaten and 300 burned gives 799.6, which is shown as 800.
        leftKcal.setText("Left\n" + Math.round(goal - eaten + burned));

        ArrayList<WaterEntry> water = goalDatabaseHelper.loadWaterByDate(date);
        // Only the first water row is read. A day with no row counts as 0 glasses.
        waterGlasses = water.isEmpty() ? 0 : water.get(0).waterDrink;
        waterCount.setText("Water: " + waterGlasses + " glasses");
    }

    /** Sets each section's adapter, with check boxes in select mode. */
    public void showLists() {
        // New adapters are built on every call, so the current items and select flags take effect.
        breakfastList.setAdapter(mealAdapter(breakfastItems, breakfastSelectMode, selectedBreakfastIds));
        lunchList.setAdapter(mealAdapter(lunchItems, lunchSelectMode, selectedLunchIds));
        dinnerList.setAdapter(mealAdapter(dinnerItems, dinnerSelectMode, selectedDinnerIds));
        snacksList.setAdapter(mealAdapter(snacksItems, snacksSelectMode, selectedSnacksIds));
        // The anonymous subclass sets each row's check box from selectedExerciseIds, which it
        // matches against the entry's id.
        exerciseList.setAdapter(new ExerciseAdapter(getContext(), exerciseItems, exerciseSelectMode) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((CheckBox) view.findViewById(R.id.checkbox_ex)).setChecked(selectedExerciseIds.contains(entries.get(position).id));
                return view;
            }
        });
    }

    /** A MealAdapter whose check boxes show the selected rows. */
    public MealAdapter mealAdapter(List<FoodEntry> items, boolean selectMode, final List<Integer> selectedIds) {
        // The list is captured by reference, so later toggles show after notifyDataSetChanged
        // without building a new adapter.
        return new MealAdapter(getContext(), items, selectMode) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(selectedIds.contains(entries.get(position).id));
                return view;
            }
        };
    }

    public void saveMeal() {
        if (TextUtils.isEmpty(mealLabel.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter a label", Toast.LENGTH_SHORT).show();
            return;
        }
        FoodEntry entry = new FoodEntry();
        entry.label = mealLabel.getText().toString().trim();
        // An empty quantity is stored as 1.
        entry.qtn = mealQtn.length() == 0 ? 1 : Integer.valueOf(mealQtn.getText().toString());
        // The nutrient fields are stored as typed, even when empty; kcalOf later counts an empty
        // kcal as 0.
        entry.kcal = mealKcal.getText().toString();
        entry.pro = mealPro.getText().toString();
        entry.fat = mealFat.getText().toString();
        entry.carb = mealCarb.getText().toString();
        insertFood(entry);
        showDailyGoal();
    }

    public void saveExercise() {
        if (TextUtils.isEmpty(exerciseLabel.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter a label", Toast.LENGTH_SHORT).show();
            return;
        }
        // Arguments go in the order date, label, kcal, duration, the same as the chooser's insert.
        goalDatabaseHelper.insertExercise(currentDate(), exerciseLabel.getText().toString().trim(),
                exerciseKcal.getText().toString(), exerciseDuration.getText().toString());
        showDailyGoal();
    }

    /** Logs the entry for the day in mealType's table. */
    public void insertFood(FoodEntry entry) {
        // Only the four meal types insert. Any other mealType, "exercise" included, writes nothing
        // here.
        String date = currentDate();
        if (mealType.equals("breakfast")) {
            goalDatabaseHelper.insertBreakfast(date, entry.label, entry.qtn, entry.kcal, entry.pro, entry.fat, entry.carb);
        } else if (mealType.equals("lunch")) {
            goalDatabaseHelper.insertLunch(date, entry.label, entry.qtn, entry.kcal, entry.pro, entry.fat, entry.carb);
        } else if (mealType.equals("dinner")) {
            goalDatabaseHelper.insertDinner(date, entry.label, entry.qtn, entry.kcal, entry.pro, entry.fat, entry.carb);
        } else if (mealType.equals("snacks")) {
            goalDatabaseHelper.insertSnack(date, entry.label, entry.qtn, entry.kcal, entry.pro, entry.fat, entry.carb);
        }
    }

    /** Deletes the selected rows of the section in select mode, and leaves select mode. */
    public void deleteSelected() {
        // Each id is deleted from the table named by currentSelectionType.
        for (Integer id : selectedIds(currentSelectionType)) {
            goalDatabaseHelper.deleteEntry(currentSelectionType, id);
        }
        // The list is cleared after the loop, since removing from the list while iterating it
        // would throw ConcurrentModificationException.
        selectedIds(currentSelectionType).clear();
        setSelectMode(currentSelectionType, false);
        deleteOptionLayout.setVisibility(View.GONE);
        // With the flag now off, the showLists call inside showDay drops the check boxes.
        showDay();
    }

    /** The day's first glass inserts its row, later ones update it. */
    public void addWater() {
        // A count of 0 means the last load found no row for this day. With 2 glasses, the row is
        // updated to 3.
        if (waterGlasses == 0) {
            goalDatabaseHelper.insertWater(currentDate(), 1);
        } else {
            goalDatabaseHelper.updateWater(waterGlasses + 1, currentDate());
        }
        // Reloading also refreshes waterGlasses, so the next tap builds on the new count.
        showDay();
    }

    /** Returns from the chooser or a quick-add form to the day, refreshed. */
    public void showDailyGoal() {
        chooseListLayout.setVisibility(View.GONE);
        mealLayoutQuickAdd.setVisibility(View.GONE);
        exerciseLayoutQuickAdd.setVisibility(View.GONE);
        dailyGoalLayout.setVisibility(View.VISIBLE);
        showDay();
    }

    public static String currentDate() {
        // Every load and insert keys on this dd-MM-yyyy string for the chosen calendar day, so the
        // format must match the stored rows.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(MainActivity.currentCalendar.getTime());
    }

    /** Stored kcal text as a number; text that is not one counts as 0. */
    public static double kcalOf(String kcal) {
        try {
            // null throws NullPointerException and text such as "abc" or "" throws
            // NumberFormatException. Both are RuntimeExceptions, so all of them become 0.
            return Double.parseDouble(kcal);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static Integer entryId(ListView list, int position) {
        Object entry = list.getItemAtPosition(position);
        // Rows are FoodEntry in the meal lists and ExerciseEntry in the exercise list.
        return entry instanceof FoodEntry ? ((FoodEntry) entry).id : ((ExerciseEntry) entry).id;
    }

    /**
     * Any other type falls through to the exercise list, including the initial empty
     * currentSelectionType.
     */
    public static List<Integer> selectedIds(String type) {
        switch (type) {
            case "breakfast":
                return selectedBreakfastIds;
            case "lunch":
                return selectedLunchIds;
            case "dinner":
                return selectedDinnerIds;
            case "snacks":
                return selectedSnacksIds;
            default:
                return selectedExerciseIds;
        }
    }

    /**
     * As in selectedIds, any type other than the four meals sets the exercise flag.
     */
    public static void setSelectMode(String type, boolean selectMode) {
        switch (type) {
            case "breakfast":
                breakfastSelectMode = selectMode;
                break;
            case "lunch":
                lunchSelectMode = selectMode;
                break;
            case "dinner":
                dinnerSelectMode = selectMode;
                break;
            case "snacks":
                snacksSelectMode = selectMode;
                break;
            default:
                exerciseSelectMode = selectMode;
        }
    }

    /**
     * One entry per label, in order of the label's first appearance, each holding its last row,
     * as ShowMealListener does for exercise: rows Apple(80), Tea, Apple(95) give [Apple(95), Tea].
     */
    public static List<FoodEntry> distinctByLabel(DailyGoalFragment tracker, List<FoodEntry> rows) {
        // LinkedHashMap keeps the first insertion position of each label, while a later put with
        // the same label replaces the stored row.
        LinkedHashMap<String, FoodEntry> byLabel = new LinkedHashMap<>();
        for (FoodEntry row : rows) {
            byLabel.put(row.label, row);
        }
        return new ArrayList<>(byLabel.values());
    }

    public interface OnFragmentInteractionListener {
    }
}
