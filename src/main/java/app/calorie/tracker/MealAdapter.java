/*
 * Binds FoodEntry objects to list rows from the list_item_meal layout, showing the label, qtn,
 * kcal, pro, fat and carb fields. The adapter keeps the caller's list and reads it by position, so
 * a change to the list needs notifyDataSetChanged or a new adapter. Each row gets a fresh view on
 * every getView call. The checkbox flag set at construction applies to every row.
 */
package app.calorie.tracker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bramevan.calculator.tracker.calorie.R;

import java.util.List;

public class MealAdapter extends BaseAdapter {

    public Context context;
    public Boolean checkBoxVisible;
    public List<FoodEntry> entries;

    public MealAdapter(Context context, List<FoodEntry> entries, Boolean checkBoxVisible) {
        this.context = context;
        this.entries = entries;
        this.checkBoxVisible = checkBoxVisible;
    }

    @Override
    public int getCount() {
        return this.entries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so callers reach the entry and its database id through
        // getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and the recycled convertView is not used.
        View view = View.inflate(context, R.layout.list_item_meal, null);
        TextView label = view.findViewById(R.id.label);
        TextView qtn = view.findViewById(R.id.qtn);
        TextView kcal = view.findViewById(R.id.kcal);
        TextView pro = view.findViewById(R.id.pro);
        TextView fat = view.findViewById(R.id.fat);
        TextView carb = view.findViewById(R.id.carb);

        CheckBox checkBox = view.findViewById(R.id.checkbox);

        label.setText(entries.get(position).label);
        // qtn goes through String.valueOf because setText with a numeric argument is taken as a
        // string resource id.
        qtn.setText(String.valueOf(entries.get(position).qtn));
        kcal.setText(entries.get(position).kcal);
        pro.setText(entries.get(position).pro);
        fat.setText(entries.get(position).fat);
        carb.setText(entries.get(position).carb);

        // checkBoxVisible is unboxed here, so it must not be null. GONE also frees the checkbox's
        // space in the row.
        if (checkBoxVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        return view;
    }
}
