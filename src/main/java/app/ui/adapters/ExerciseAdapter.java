/*
 * Shows a plan's exercises as data-bound cards and reports taps to the OnItemClickListener given
 * at construction. setExercises swaps the list and redraws all rows. Each ExerciseViewHolder
 * registers its click handler once when created, and bind passes the PlanExercise and this adapter
 * to the binding for each position. On a tap the holder looks up the exercise at its current
 * adapter position and hands both to the listener.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExerciseCardBaseBinding;

import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.List;

import app.tracker.entities.PlanExercise;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {

    Context context;
    LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Starts empty so the adapter can be attached before setExercises is called.
     */
    private List<PlanExercise> exercises = new ArrayList<>();

    public ExerciseAdapter(Context context,OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        holder.bind(exercises.get(position));
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExerciseCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_vh_exercise_list, parent, false);
        return new ExerciseViewHolder(binding);
    }

    public void setExercises(List<PlanExercise> exercises) {
        this.exercises = exercises;
        notifyDataSetChanged();
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ExerciseCardBaseBinding binding;

        ImageView image;
        CardView card;

        ExerciseViewHolder(ExerciseCardBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.image = itemBinding.thumbnail;
            this.card = itemBinding.cardView;
            // Registered once per holder instead of in bind, so recycling a holder never stacks
            // extra listeners.
            itemView.setOnClickListener(this::onItemClicked);

        }
        private void onItemClicked(View view) {
            // Reads the position at click time, so after setExercises a tap reports the exercise
            // now shown on that card.
            listener.onItemClick(getAdapterPosition(),exercises.get(getAdapterPosition()));
        }

        void bind(PlanExercise exercise){
            binding.setExerciseSummary(exercise);
            binding.setStatsItem(ExerciseAdapter.this);
            // Executes bindings immediately so a recycled card shows its new exercise at once.
            binding.executePendingBindings();

        }
    }

    /**
     * Receives the adapter position of the tapped card and the PlanExercise at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PlanExercise exercise);
    }
}
