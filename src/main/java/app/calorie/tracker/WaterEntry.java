/*
 * Holds one water row's glass count as loaded by date; showDay reads only the first row of a day.
 */
package app.calorie.tracker;

/**
 * One water row: the glasses drunk on its date.
 */
public class WaterEntry {
    public Integer waterDrink;
}
