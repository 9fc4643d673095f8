/*
 * Runs the calculator tab, which reads age, height and weight from the calculator screen and turns
 * them into a daily calorie need. calculate pulls the three numbers through readNumber in order
 * and stops at the first one that fails. It then writes the two result texts and stores the need
 * in the "DailyGoal" preferences, which DailyGoalFragment.showDay reads as the goal. It also
 * switches the visible screen and updates MainActivity.isDetailView, and the edit button reverses
 * that switch. The two layouts live in one scroll view, and only one of them is visible at a time.
 */
package app.calorie.tracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bramevan.calculator.tracker.calorie.MainActivity;
import com.bramevan.calculator.tracker.calorie.R;

/**
 * The calculator tab: the calculator screen takes sex, age, height, weight and activity level, and
 * the result screen shows the daily calorie need, which is kept as the daily goal. The views are
 * static because MainActivity's back handling reads them.
 */
public class CalorieFragment extends Fragment {

    /** Activity factors, in the order of R.array.activity_levels. */
    public static final double[] ACTIVITY_FACTORS = new double[]{1.2, 1.375, 1.55, 1.725, 1.9};

    /**
     * Each onCreateView overwrites these, so they always point at the most recently inflated
     * layout.
     */
    public static ScrollView scrollView;
    public static LinearLayout calculatorScreen;
    public static LinearLayout resultScreen;

    public RadioButton male;
    public EditText age;
    public EditText height;
    public EditText weight;
    public Spinner activityLevel;
    public TextView resultKcal;
    public TextView resultBasal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calorie, container, false);
        scrollView = view.findViewById(R.id.calorie_scroll_view);
        calculatorScreen = view.findViewById(R.id.calculator_screen);
        resultScreen = view.findViewById(R.id.result_screen);
        male = view.findViewById(R.id.male);
        age = view.findViewById(R.id.age);
        height = view.findViewById(R.id.height);
        weight = view.findViewById(R.id.weight);
        activityLevel = view.findViewById(R.id.activity_level);
        resultKcal = view.findViewById(R.id.result_kcal);
        resultBasal = view.findViewById(R.id.result_basal);

        view.findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        // Shows the calculator with the entered values; a back press restores the result.
        view.findViewById(R.id.edit_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.isDetailView = true;
                resultScreen.setVisibility(View.GONE);
                calculatorScreen.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Basal rate by Mifflin-St Jeor (10 x kg + 6.25 x cm - 5 x age, + 5 for a man, - 161 for a
     * woman), times the activity factor. Example: a man of 30, 180 cm and 80 kg, moderately
     * active, has a basal rate of 1780 and needs 2759 kcal.
     */
    public void calculate() {
        Double ageYears = readNumber(age, "age");
        // Each field is read only if the previous one parsed, so a single Toast appears and it
        // names the first bad field. With age and height filled and weight empty, the Toast asks
        // for the weight.
        Double heightCm = ageYears == null ? null : readNumber(height, "height");
        Double weightKg = heightCm == null ? null : readNumber(weight, "weight");
        if (weightKg == null) {
            return;
        }
        // Worked example: a woman of 25, 165 cm and 60 kg gives 600 + 1031.25 - 125 - 161 =
        // 1345.25, which rounds to a basal rate of 1345.
        double basal = 10 * weightKg + 6.25 * heightCm - 5 * ageYears + (male.isChecked() ? 5 : -161);
        // The spinner position indexes ACTIVITY_FACTORS directly. Position 0 gives 1.2, so a basal
        // rate of 1345.25 becomes 1614.3 and rounds to 1614.
        int need = (int) Math.round(basal * ACTIVITY_FACTORS[activityLevel.getSelectedItemPosition()]);

        resultKcal.setText(need + " kcal");
        resultBasal.setText("Basal rate: " + Math.round(basal) + " kcal");
        // commit writes synchronously, so the new goal is already stored when the daily-goal tab
        // next runs showDay.
        getContext().getSharedPreferences("DailyGoal", Context.MODE_PRIVATE).edit().putInt("kcal", need).commit();

        // Clearing the flag means the next back press is no longer handled as leaving the edit
        // view. The test's second back press shows the exit prompt.
        MainActivity.isDetailView = false;
        calculatorScreen.setVisibility(View.GONE);
        resultScreen.setVisibility(View.VISIBLE);
        // Jumps back to the top so the result is in view after a long form.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /** The field's number, or null after a Toast naming the field when it is empty or not a number. */
    public Double readNumber(EditText field, String name) {
        try {
            // Surrounding spaces are trimmed. An empty string fails Double.valueOf with
            // NumberFormatException, so a blank field takes the Toast path.
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "Please enter your " + name, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
