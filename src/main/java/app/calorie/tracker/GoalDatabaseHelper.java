/*
 * Stores daily meal, exercise and water records in a local SQLite file through SQLiteOpenHelper,
 * which calls onCreate to build six tables the first time the file is opened. The four meal tables
 * share one column layout and load into FoodEntry. The exercise table loads into ExerciseEntry and
 * the water table into WaterEntry. Every load, insert, update and delete method opens the database
 * through a new helper on the stored context and closes it before returning, so no connection
 * stays open between calls. Rows belong to a day only through the caller's date string, which must
 * be written the same way on insert and on load.
 */
package app.calorie.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;

public class GoalDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used to open a fresh helper in every data method and to show toasts when a write fails.
     */
    public Context context;

    public GoalDatabaseHelper(Context context) {
        // The file name and version 1 fix the schema. onCreate runs only when no file of that name
        // exists yet, and onUpgrade runs only when this number is raised above the stored version.
        super(context, "food_directory.db", null, 1);

        this.context = context;

    }

    /**
     * Builds all six tables. kcal, pro, fat, carb and duration are TEXT columns and come back
     * exactly as stored, while qtn and water_drink are INTEGER.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The four meal tables must keep identical column names, because every meal load method
        // reads the same names into FoodEntry.
        db.execSQL("CREATE TABLE " + "breakfast" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "label TEXT," +
                "qtn INTEGER," +
                "kcal TEXT," +
                "pro TEXT," +
                "fat TEXT," +
                "carb TEXT)");

        db.execSQL("CREATE TABLE " + "lunch" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "label TEXT," +
                "qtn INTEGER," +
                "kcal TEXT," +
                "pro TEXT," +
                "fat TEXT," +
                "carb TEXT)");

        db.execSQL("CREATE TABLE " + "dinner" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "label TEXT," +
                "qtn INTEGER," +
                "kcal TEXT," +
                "pro TEXT," +
                "fat TEXT," +
                "carb TEXT)");

        db.execSQL("CREATE TABLE " + "snacks" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "label TEXT," +
                "qtn INTEGER," +
                "kcal TEXT," +
                "pro TEXT," +
                "fat TEXT," +
                "carb TEXT)");

        // Exercise rows have no qtn, pro, fat or carb columns, and their kcal and duration are
        // both text.
        db.execSQL("CREATE TABLE " + "exercise" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "label TEXT," +
                "kcal TEXT," +
                "duration TEXT)");

        // Gets one row per insertWater call. The schema has no unique constraint, so two rows may
        // share a date.
        db.execSQL("CREATE TABLE " + "water" + " (_id INTEGER PRIMARY KEY," +
                "date TEXT," +
                "water_drink INTEGER)");


    }

    /**
     * Empty, so raising the version passed to super would run no migration and would leave the
     * existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns the breakfast rows whose date equals the argument exactly, ordered by _id ascending,
     * or an empty list when none match.
     */
    public ArrayList<FoodEntry> loadBreakfastByDate(String date) {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        // A new helper opens the database for this call only, and the finally block below closes
        // it.
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        // The date is bound as a parameter and compared as literal text. The projection order need
        // not match the reads below, because every column is looked up by name.
        Cursor cursor = db.query("breakfast", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            // moveToFirst is false on an empty result, which skips straight to the finally block
            // and returns the empty list.
            if (cursor.moveToFirst()) {
                int count = 0;
                // Reads exactly getCount rows and advances once per pass. For three matching rows,
                // count goes 0, 1, 2 and the loop stops at 3.
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    // The date value is read and then dropped, so FoodEntry carries no date.
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }

        } finally {
            // Runs even if a read throws, so the cursor and the database are released before the
            // exception leaves.
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same steps and ordering as loadBreakfastByDate, run against the lunch table.
     */
    public ArrayList<FoodEntry> loadLunchByDate(String date) {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("lunch", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same steps and ordering as loadBreakfastByDate, run against the dinner table.
     */
    public ArrayList<FoodEntry> loadDinnerByDate(String date) {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("dinner", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same steps and ordering as loadBreakfastByDate, run against the snacks table.
     */
    public ArrayList<FoodEntry> loadSnacksByDate(String date) {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("snacks", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Returns one WaterEntry per water row on that date, in _id order. If insertWater ran twice
     * for the day, the list holds two entries.
     */
    public ArrayList<WaterEntry> loadWaterByDate(String date) {
        ArrayList<WaterEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("water", new String[]{"_id", "date", "water_drink"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    WaterEntry entry = new WaterEntry();
                    // _id and date are read and dropped, because WaterEntry receives only the
                    // amount.
                    cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.waterDrink = cursor.getInt(cursor.getColumnIndex("water_drink"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Returns every snacks row across all dates, ordered by _id ascending. The selection and its
     * arguments are null, so no row is filtered out.
     */
    public ArrayList<FoodEntry> loadAllSnacks() {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("snacks", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, null,
                null, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same contract as loadAllSnacks, for the breakfast table.
     */
    public ArrayList<FoodEntry> loadAllBreakfast() {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        // With no selection, rows from every date come back, and the caller must sort them by day
        // itself if needed.
        Cursor cursor = db.query("breakfast", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, null,
                null, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same contract as loadAllSnacks, for the lunch table.
     */
    public ArrayList<FoodEntry> loadAllLunch() {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("lunch", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, null,
                null, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Same contract as loadAllSnacks, for the dinner table.
     */
    public ArrayList<FoodEntry> loadAllDinner() {
        ArrayList<FoodEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("dinner", new String[]{"_id", "date", "label", "qtn", "kcal", "pro", "carb", "fat"}, null,
                null, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    FoodEntry entry = new FoodEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.qtn = cursor.getInt(cursor.getColumnIndex("qtn"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    entry.pro = cursor.getString(cursor.getColumnIndex("pro"));
                    entry.fat = cursor.getString(cursor.getColumnIndex("fat"));
                    entry.carb = cursor.getString(cursor.getColumnIndex("carb"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Returns the exercise rows for one exact date in _id order, with duration and kcal as the
     * stored strings.
     */
    public ArrayList<ExerciseEntry> loadExercisesByDate(String date) {
        ArrayList<ExerciseEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        // The projection lists duration before kcal, but each value is fetched by column name, so
        // the mapping to fields below is unaffected.
        Cursor cursor = db.query("exercise", new String[]{"_id", "date", "label", "duration", "kcal"}, "date = ?",
                new String[]{date}, null, null, "_id ASC");
        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    ExerciseEntry entry = new ExerciseEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.duration = cursor.getString(cursor.getColumnIndex("duration"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Applies the same mapping as loadExercisesByDate to every exercise row on every date.
     */
    public ArrayList<ExerciseEntry> loadAllExercises() {
        ArrayList<ExerciseEntry> arrayList = new ArrayList<>();
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("exercise", new String[]{"_id", "date", "label", "duration", "kcal"}, null,
                null, null, null, "_id ASC");

        try {
            if (cursor.moveToFirst()) {
                int count = 0;
                while (count != cursor.getCount()) {
                    ExerciseEntry entry = new ExerciseEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("date"));
                    entry.label = cursor.getString(cursor.getColumnIndex("label"));
                    entry.duration = cursor.getString(cursor.getColumnIndex("duration"));
                    entry.kcal = cursor.getString(cursor.getColumnIndex("kcal"));
                    arrayList.add(entry);
                    count += 1;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * Adds one breakfast row and returns true. If SQLite reports failure with -1, it shows a long
     * toast and returns false. The database assigns the id.
     */
    public boolean insertBreakfast(String date, String label, Integer qtn, String kcal,
                                   String pro, String fat, String carb) {

        // The database is closed before the result is checked, so it is released whether or not
        // the insert succeeded.
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("label", label);
        // qtn goes into the INTEGER column, and a null Integer stores SQL NULL. kcal, pro, fat and
        // carb are stored as the caller's strings.
        values.put("qtn", qtn);
        values.put("kcal", kcal);
        values.put("pro", pro);
        values.put("fat", fat);
        values.put("carb", carb);
        // values always holds seven keys, so the null nullColumnHack never matters here. insert
        // returns the new row id, or -1 on failure.
        long result = db.insert("breakfast", null, values);
        db.close();
        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Same steps and return rule as insertBreakfast, writing to the lunch table.
     */
    public boolean insertLunch(String date, String label, Integer qtn, String kcal,
                               String pro, String fat, String carb) {
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("label", label);
        values.put("qtn", qtn);
        values.put("kcal", kcal);
        values.put("pro", pro);
        values.put("fat", fat);
        values.put("carb", carb);
        long result = db.insert("lunch", null, values);
        db.close();
        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Same steps and return rule as insertBreakfast, writing to the dinner table.
     */
    public boolean insertDinner(String date, String label, Integer qtn, String kcal,
                                String pro, String fat, String carb) {
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("label", label);
        values.put("qtn", qtn);
        values.put("kcal", kcal);
        values.put("pro", pro);
        values.put("fat", fat);
        values.put("carb", carb);
        long result = db.insert("dinner", null, values);
        db.close();
        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Same steps and return rule as insertBreakfast, writing to the snacks table.
     */
    public boolean insertSnack(String date, String label, Integer qtn, String kcal,
                               String pro, String fat, String carb) {
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("label", label);
        values.put("qtn", qtn);
        values.put("kcal", kcal);
        values.put("pro", pro);
        values.put("fat", fat);
        values.put("carb", carb);
        long result = db.insert("snacks", null, values);
        db.close();
        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Inserts one exercise row for the date and returns true. If insert returns -1, it shows the
     * failure toast and returns false. The parameters take kcal before duration, which is the
     * reverse of the column order read back by the load methods.
     */
    public boolean insertExercise(String date, String label, String kcal, String duration) {

        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("label", label);
        values.put("duration", duration);
        values.put("kcal", kcal);
        long result = db.insert("exercise", null, values);
        db.close();

        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;

    }

    /**
     * Adds a water row without checking for an existing one on that date, and returns false with a
     * toast when insert returns -1.
     */
    public boolean insertWater(String date, Integer water) {
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("water_drink", water);
        long result = db.insert("water", null, values);
        db.close();
        if (result == -1L) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Sets water_drink on every water row that matches the date and returns true if at least one
     * row changed. When no row matches, it shows the toast and returns false, so a day's first
     * amount has to come from insertWater.
     */
    public boolean updateWater(int water, String date) {
        SQLiteDatabase db = new GoalDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("water_drink", water);
        // LIKE treats the date as a pattern, so % or _ in it act as wildcards and ASCII letters
        // match regardless of case. If two rows share the date, both get the new amount and result
        // is 2.
        long result = db.update("water", values, "date LIKE ?", new String[]{date});
        db.close();
        // update returns the number of rows changed, so a value below 1 means no row matched.
        if (result < 1) {
            Toast.makeText(context, "No Data Added", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Removes the row with this _id from the named table and returns true only when a row was
     * deleted. tableName must be one of the six tables created in onCreate.
     */
    public boolean deleteEntry(String tableName, int id) {
        // getReadableDatabase normally returns the same writable database as getWritableDatabase,
        // which the delete needs.
        SQLiteDatabase db = new GoalDatabaseHelper(context).getReadableDatabase();
        // id is an int, so the clause is built directly; for example, id 7 gives _id=7. Because
        // _id is the primary key, at most one row matches, and a missing id returns 0.
        int result = db.delete(tableName, "_id=" + id, null);
        db.close();
        return result > 0;
    }
}
