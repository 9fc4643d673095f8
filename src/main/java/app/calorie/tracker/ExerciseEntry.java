/*
 * Holds one exercise table row, with kcal and duration kept as text.
 */
package app.calorie.tracker;

public class ExerciseEntry {
    public Integer id;
    public String label;
    public String kcal;
    public String duration;
}
