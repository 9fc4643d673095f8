/*
 * Binds ExerciseEntry objects to list rows built from the list_item_exercise layout, each showing
 * label, duration and kcal. The adapter keeps the caller's list and reads it by position. After
 * the list changes, the caller must call notifyDataSetChanged or set a new adapter. The
 * checkBoxVisible flag is fixed at construction and applies to every row.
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

public class ExerciseAdapter extends BaseAdapter {

    public Context context;
    public Boolean checkBoxVisible;
    public List<ExerciseEntry> entries;

    public ExerciseAdapter(Context context, List<ExerciseEntry> entries, Boolean checkBoxVisible) {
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

    /**
     * Every position reports id 0, so a caller reaches the entry and its database id through
     * getItem instead.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on every call instead of reusing convertView, so nothing from an earlier
        // row carries over.
        View view = View.inflate(context, R.layout.list_item_exercise, null);
        TextView ex_label = view.findViewById(R.id.ex_label);
        TextView ex_duration = view.findViewById(R.id.ex_duration);
        TextView ex_kcal = view.findViewById(R.id.ex_kcal);

        CheckBox checkBox = view.findViewById(R.id.checkbox_ex);

        ex_label.setText(entries.get(position).label);
        // duration is already a String, and String.valueOf turns a null duration into the text
        // "null".
        ex_duration.setText(String.valueOf(entries.get(position).duration));
        ex_kcal.setText(entries.get(position).kcal);

        // checkBoxVisible is unboxed here, so it must not be null. GONE also removes the
        // checkbox's space from the row.
        if (checkBoxVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        return view;
    }
}
