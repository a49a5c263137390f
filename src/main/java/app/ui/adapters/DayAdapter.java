/*
 * Shows Day entries as data-bound cards and opens the exercise list for a tapped day. setDays
 * replaces the list and redraws every row. Each DayViewHolder hands both its Day and this adapter
 * to the binding, which gives the layout access to adapter methods such as onDayClick. onDayClick
 * stores the chosen day id and a layout flag in PrefsManager, then starts
 * PlanExerciseListActivity.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressCardBaseBinding;

import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.views.activities.PlanExerciseListActivity;
import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.List;

import app.tracker.entities.Day;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    private static final String TAG  = "e";
    private final PrefsManager manager;

    LayoutInflater inflater;

    Context context;

     /**
      * Starts empty so getItemCount works before setDays is first called.
      */
     private List<Day> days = new ArrayList<>();



    public DayAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        manager = PrefsManager.getInstance(context);
    }


    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(DayAdapter.DayViewHolder holder, int position) {
        holder.bind(days.get(position));
    }

    @Override
    public DayAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_vh_days, parent, false);
        return new DayViewHolder(binding);
    }

    /**
     * Writes the selected day id and sets layout_selected to 1 before starting the activity, so
     * both values are stored by the time it launches.
     */
    public void onDayClick(View view, Day day) {

        manager.setSelectedDay(day.getId());
        PrefsManager.getInstance().putInt("layout_selected", 1);
        context.startActivity(new Intent(context, PlanExerciseListActivity.class));
    }

    class DayViewHolder extends RecyclerView.ViewHolder{
        ProgressCardBaseBinding binding;

        DayViewHolder(ProgressCardBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding =itemBinding;

        }
        void bind(Day day){
            binding.setExerciseItem(day);
            binding.setProgressItem(DayAdapter.this);
            // Applies the bindings now rather than on the next frame, so a recycled card doesn't
            // briefly show its previous Day.
            binding.executePendingBindings();

        }
    }
    public void setDays(List<Day> days) {
        Log.d(TAG, "setCategories: size" + days.size());
        // Keeps the caller's list by reference; notifyDataSetChanged then rebinds all rows.
        this.days = days;
        notifyDataSetChanged();
    }
}
