/*
 * onCreateView builds one slot per WEEKDAYS entry and then replays the last stored days. show
 * stores the days and, while the slots exist, writes each slot's value and sizes its bar against
 * the week's highest value. onDestroyView drops the slots, so calls in between only store data.
 */
package app.cardio.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.List;

import app.tracker.entities.CalendarDay;
import utils.AppUtils;

/**
 * Week page of the progress report: seven weekday slots, Sunday first, each with its value and a
 * bar as high as the value against the week's highest, in the chosen colour ("bar_color").
 */
public class WeekPageFragment extends Fragment {
    /**
     * The slot count and order come from this array. show pairs day i with slot i, so the first
     * day in the list goes under Sun.
     */
    private static final String[] WEEKDAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private List<CalendarDay> days = new ArrayList<>();
    private LinearLayout slots;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        slots = (LinearLayout) inflater.inflate(R.layout.page_week, container, false);
        for (String weekday : WEEKDAYS) {
            View slot = inflater.inflate(R.layout.item_week_slot, slots, false);
            ((TextView) slot.findViewById(R.id.slot_day)).setText(weekday);
            slots.addView(slot);
        }
        show(days);
        return slots;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        slots = null;
    }

    /** Keeps the days and, while the page has its view, draws them. */
    public void show(List<CalendarDay> weekDays) {
        days = weekDays;
        if (slots == null) {
            return;
        }
        // Starting at 1 keeps the division safe for an all-zero or empty week, whose bars all get
        // height 0. It also means values below 1 never lower the scale.
        int highest = 1;
        for (CalendarDay day : days) {
            highest = Math.max(highest, day.getValue());
        }
        int barColor = PrefsManager.getInstance().getInt("bar_color", ContextCompat.getColor(requireContext(), R.color.first));
        // Multiplying before dividing keeps small ratios from truncating to zero. For example,
        // with fullHeight 480 px, value 3 and highest 8, the bar is 480*3/8 = 180 px, and the
        // week's highest value always gets the full height.
        int fullHeight = AppUtils.dpToPx(160);
        for (int i = 0; i < slots.getChildCount(); i++) {
            // A list shorter than seven leaves the remaining slots showing 0 with an empty bar.
            int value = i < days.size() ? days.get(i).getValue() : 0;
            View slot = slots.getChildAt(i);
            ((TextView) slot.findViewById(R.id.slot_value)).setText(String.valueOf(value));
            View bar = slot.findViewById(R.id.slot_bar);
            bar.setBackgroundColor(barColor);
            bar.getLayoutParams().height = fullHeight * value / highest;
            // The layout params are changed in place, so the bar has to ask for a new layout to
            // take its new height.
            bar.requestLayout();
        }
    }
}
