/*
 * Each call to getView draws one grid cell. It reuses the recycled cell when one is given and
 * writes the day-of-month number. It then resets both the typeface and the fill on every bind,
 * because a recycled cell may still carry the previous day's bold text or coloured background. The
 * saved bar colour is read again for each filled cell, so a changed colour shows on the next
 * redraw.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.tracker.entities.CalendarDay;

/**
 * The CalendarView grid's adapter: one cell per CalendarDay showing its day of month. A day with a
 * value is filled with the progress report's chosen colour ("bar_color"); a date in the event set,
 * which may be null, is bold.
 */
public class CalendarAdapter extends ArrayAdapter<CalendarDay> {
    /**
     * May be null, which means no cell is bold. Matching uses Date.equals, so an event date only
     * marks a cell when its millisecond time is exactly that day's date.
     */
    private final HashSet<Date> eventDays;
    private final LayoutInflater inflater;

    public CalendarAdapter(Context context, List<CalendarDay> days, HashSet<Date> eventDays) {
        super(context, R.layout.item_calendar_day, days);
        this.eventDays = eventDays;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes item_calendar_day's root view is a TextView.
        TextView cell = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_calendar_day, parent, false));
        CalendarDay day = getItem(position);
        // A fresh Calendar in the default time zone turns the day's date into its day of month,
        // for example 31 for the last day of a long month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day.getDate());
        cell.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        boolean event = eventDays != null && eventDays.contains(day.getDate());
        // Both branches set a typeface, so a recycled cell that was bold for an event goes back to
        // normal.
        cell.setTypeface(null, event ? Typeface.BOLD : Typeface.NORMAL);
        // Only a positive value counts as an entry. Zero or a negative value leaves the cell
        // unfilled.
        if (day.getValue() > 0) {
            int barColor = PrefsManager.getInstance().getInt("bar_color", ContextCompat.getColor(getContext(), R.color.first));
            cell.setBackgroundColor(barColor);
            cell.setTextColor(Color.WHITE);
        } else {
            // Clears any fill and white text left on a recycled cell that last showed a day with a
            // value.
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(ContextCompat.getColor(getContext(), R.color.textDark));
        }
        return cell;
    }
}
