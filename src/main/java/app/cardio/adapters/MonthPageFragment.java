/*
 * Stores the latest month cells and the markEntries flag on every show, so data handed in before
 * the view exists, or while it is destroyed, is drawn when onCreateView replays it. With
 * markEntries set, show collects the dates of cells with a positive value into a set that the grid
 * draws in bold. Without it, the set passed on is null.
 */
package app.cardio.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fentavan.cardio.helpers.CalendarView;
import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.tracker.entities.CalendarDay;

/** Month page of the progress report: the CalendarView with the 42 cells of the current month. */
public class MonthPageFragment extends Fragment {
    /**
     * Starts empty, so a view created before any show gets an empty grid rather than null.
     */
    private List<CalendarDay> days = new ArrayList<>();
    private boolean markEntries;
    private CalendarView calendarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        calendarView = (CalendarView) inflater.inflate(R.layout.page_month, container, false);
        show(days, markEntries);
        return calendarView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the view gone, later show calls only store their data until onCreateView runs
        // again.
        calendarView = null;
    }

    /** Keeps the cells and, while the page has its view, puts them in the grid. */
    public void show(List<CalendarDay> monthDays, boolean markEntries) {
        this.days = monthDays;
        this.markEntries = markEntries;
        if (calendarView == null) {
            return;
        }
        // Stays null when markEntries is false, which the grid treats as no bold days.
        HashSet<Date> entryDates = null;
        if (markEntries) {
            entryDates = new HashSet<>();
            for (CalendarDay day : monthDays) {
                // This is the same positive-value test the cell adapter uses for its fill, so bold
                // days are the filled days.
                if (day.getValue() > 0) {
                    entryDates.add(day.getDate());
                }
            }
        }
        calendarView.updateGrid(entryDates, monthDays);
    }
}
