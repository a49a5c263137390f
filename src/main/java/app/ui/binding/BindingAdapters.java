package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.workoutapps.cardio.training.app.R;

import app.tracker.entities.Day;

/**
 * Static binding adapters that the generated card bindings call from executeBindings. A day's
 * dayPercentage is the number of its exercises not yet done.
 */
public class BindingAdapters {

    /** The exercise's animation, assets/images/<name>.gif. */
    public static void setThumbnail(ImageView view, String name) {
        if (name == null) {
            view.setImageResource(R.drawable.exercise_placeholder);
            return;
        }
        Glide.with(view.getContext())
                .load("file:///android_asset/images/" + name + ".gif")
                .placeholder(R.drawable.exercise_placeholder)
                .into(view);
    }

    /** "Day N". */
    public static void setDayLabel(TextView view, Day day) {
        view.setText(day == null ? null : view.getResources().getString(R.string.days_text, day.getDayId()));
    }

    /** A tick once no exercise of the day is left. */
    public static void setDayIcon(ImageView view, Day day) {
        boolean done = day != null && day.getDayPercentage() == 0;
        view.setImageResource(done ? R.drawable.tick_icon_checked : R.drawable.tick_icon_unchecked);
    }

    /** A full ring once no exercise of the day is left. */
    public static void setDayProgress(CircleProgressBar view, Day day) {
        view.setMax(1);
        view.setProgress(day != null && day.getDayPercentage() == 0 ? 1 : 0);
    }
}
