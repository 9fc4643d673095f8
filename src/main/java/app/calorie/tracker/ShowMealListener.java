/*
 * Handles a click that moves the daily goal screen to a list of earlier entries for the current
 * meal type. It hides the goal layout, shows the choose-list layout and dismisses the dialog it
 * was given. It then reads DailyGoalFragment's static mealType to pick which of the fragment's row
 * lists to condense and show in the shared allMealsList. Each branch writes the condensed list and
 * a new adapter back onto the fragment, so those fields reflect the most recent click.
 */
package app.calorie.tracker;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShowMealListener implements View.OnClickListener {

    public final Dialog dialog;
    public final DailyGoalFragment tracker;

    public ShowMealListener(DailyGoalFragment tracker, Dialog dialog) {
        this.tracker = tracker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        DailyGoalFragment.dailyGoalLayout.setVisibility(View.GONE);
        DailyGoalFragment.chooseListLayout.setVisibility(View.VISIBLE);
        dialog.dismiss();

        // A mealType other than the five handled strings leaves allMealsList with its previous
        // adapter. mealType is the receiver of equals, so it must not be null.
        if (DailyGoalFragment.mealType.equals("breakfast")) {
            tracker.breakfastDetails = DailyGoalFragment.distinctByLabel(tracker, tracker.breakfastRows);
            tracker.allMealsAdapter = new MealAdapter(tracker.getContext(), tracker.breakfastDetails, false);
            // The new adapter has no observers until setAdapter registers the list, so the list is
            // refreshed by setAdapter itself.
            tracker.allMealsAdapter.notifyDataSetChanged();
            DailyGoalFragment.allMealsList.setAdapter(tracker.allMealsAdapter);
        } else if (DailyGoalFragment.mealType.equals("lunch")) {
            tracker.lunchDetails = DailyGoalFragment.distinctByLabel(tracker, tracker.lunchRows);
            tracker.allMealsAdapter = new MealAdapter(tracker.getContext(), tracker.lunchDetails, false);
            tracker.allMealsAdapter.notifyDataSetChanged();
            DailyGoalFragment.allMealsList.setAdapter(tracker.allMealsAdapter);
        } else if (DailyGoalFragment.mealType.equals("dinner")) {
            tracker.dinnerDetails = DailyGoalFragment.distinctByLabel(tracker, tracker.dinnerRows);
            tracker.allMealsAdapter = new MealAdapter(tracker.getContext(), tracker.dinnerDetails, false);
            tracker.allMealsAdapter.notifyDataSetChanged();
            DailyGoalFragment.allMealsList.setAdapter(tracker.allMealsAdapter);
        } else if (DailyGoalFragment.mealType.equals("snacks")) {
            tracker.snacksDetails = DailyGoalFragment.distinctByLabel(tracker, tracker.snacksRows);
            tracker.allMealsAdapter = new MealAdapter(tracker.getContext(), tracker.snacksDetails, false);
            tracker.allMealsAdapter.notifyDataSetChanged();
            DailyGoalFragment.allMealsList.setAdapter(tracker.allMealsAdapter);
        } else if (DailyGoalFragment.mealType.equals("exercise")) {
            List<ExerciseEntry> exerciseRows = tracker.exerciseRows;
            // One entry per label, in order of the label's first appearance.
            LinkedHashMap<String, ExerciseEntry> byLabel = new LinkedHashMap<>();
            // put replaces a label's value but keeps the key's first position, so each label keeps
            // its last row in its first slot. For example, Run(id 1), Swim(id 2), Run(id 3) give
            // [Run(id 3), Swim(id 2)].
            for (int i = 0; i < exerciseRows.size(); i++) {
                byLabel.put(exerciseRows.get(i).label, exerciseRows.get(i));
            }
            // Copies the values into a fresh list, so the adapter does not hold the map's live
            // values view.
            tracker.exerciseDetails = new ArrayList<>(byLabel.values());
            tracker.allExercisesAdapter = new ExerciseAdapter(tracker.getContext(), tracker.exerciseDetails, false);
            tracker.allExercisesAdapter.notifyDataSetChanged();
            // Exercise rows share allMealsList with meal rows, and only the adapter is swapped.
            DailyGoalFragment.allMealsList.setAdapter(tracker.allExercisesAdapter);
        }

    }

}
