/*
 * Checks CalendarView month navigation. It inflates page_month under AppTheme with fresh app
 * singletons, then clicks next once and previous twice. After each step it moves a Calendar the
 * same way and compares the view against it. assertShows checks the title text and compares the 42
 * grid cells day by day, starting from the Sunday that the month's first week begins on.
 */
package com.fentavan.cardio.helpers;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;

import com.fentavan.cardio.TestSupport;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.tracker.entities.CalendarDay;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void previousAndNextMonthChangeTheTitleAndTheGrid() throws Exception {
        // Resets the singletons so that any singleton the view reaches is built for this test's
        // application.
        TestSupport.resetAppSingletons();
        CalendarView view = (CalendarView) LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.page_month, null);
        // This Calendar is the expected month and is moved in step with each click.
        Calendar month = Calendar.getInstance();
        assertShows(month, view);

        view.findViewById(R.id.calendar_next_button).performClick();
        month.add(Calendar.MONTH, 1);
        assertShows(month, view);

        view.findViewById(R.id.calendar_prev_button).performClick();
        view.findViewById(R.id.calendar_prev_button).performClick();
        // Two previous clicks after one next leave the view one month before the starting month,
        // so the Calendar steps back by two.
        month.add(Calendar.MONTH, -2);
        assertShows(month, view);
    }

    /** The month's title, and 42 days from the Sunday on or before its 1st, none with a value. */
    private static void assertShows(Calendar month, CalendarView view) {
        TextView title = view.findViewById(R.id.calendar_date_display);
        // The expected title uses the default locale's short month name and a four-digit year,
        // matching the view's format.
        assertEquals(new SimpleDateFormat("MMM yyyy").format(month.getTime()), title.getText().toString());
        GridView grid = view.findViewById(R.id.calendar_grid);
        // 42 cells are six weeks of seven days, which holds any month whatever weekday its 1st
        // falls on.
        assertEquals(42, grid.getAdapter().getCount());
        Calendar expected = (Calendar) month.clone();
        expected.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so 1 minus it steps back to Sunday:
        // a 1st on a Wednesday (4) moves back 3 days, and a 1st on a Sunday stays put.
        expected.add(Calendar.DAY_OF_MONTH, 1 - expected.get(Calendar.DAY_OF_WEEK));
        Calendar actual = Calendar.getInstance();
        for (int i = 0; i < 42; i++) {
            CalendarDay day = (CalendarDay) grid.getAdapter().getItem(i);
            actual.setTime(day.getDate());
            assertEquals(expected.get(Calendar.YEAR), actual.get(Calendar.YEAR));
            // Year and day of year are compared instead of whole dates, so the time of day held in
            // each cell's date does not matter.
            assertEquals(expected.get(Calendar.DAY_OF_YEAR), actual.get(Calendar.DAY_OF_YEAR));
            // A month without data colours no day as if it had an entry.
            assertEquals(0, day.getValue());
            // Calendar carries the step across month and year ends, so cells after the month's
            // last day continue into the next month.
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
