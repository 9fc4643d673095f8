/*
 * A plain holder filled by the database helper and by saveMeal; id is the row id that selection
 * and deletion use.
 */
package app.calorie.tracker;

/**
 * One meal row, with the nutrient figures kept as the text stored in the database.
 */
public class FoodEntry {
    public Integer id;
    public String label;
    public Integer qtn;
    public String kcal;
    public String pro;
    public String fat;
    public String carb;
}
