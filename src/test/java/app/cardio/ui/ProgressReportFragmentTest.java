/*
 * Runs Robolectric checks on the progress page. One test stores a calorie entry for today and
 * checks that it shows on today's cell of the month calendar and in today's weekday slot, in the
 * second colour. The other tests call buildMonthGrid, buildWeekSummary and buildMonthSummary
 * directly on a fragment that is never attached, and check the 42-cell grid and the seven weekday
 * slots. The helpers find the attached page, read the slot values and compare dates by calendar
 * day only.
 */
package app.cardio.ui;

import static com.fentavan.cardio.TestSupport.idleUntil;
import static com.fentavan.cardio.TestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.database.AppDatabase;
import com.fentavan.cardio.views.activities.MainActivity;
import com.fentavan.cardio.views.activities.StartAppTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.tracker.entities.CalendarDay;
import app.tracker.entities.CaloriesBurn;

@RunWith(RobolectricTestRunner.class)
public class ProgressReportFragmentTest {

    @Test
    public void aDaysCaloriesShowOnTheMonthPageOfTheProgressTab() throws Exception {
        MainActivity main = StartAppTest.launch();
        Calendar today = Calendar.getInstance();
        // Today's day of month places the entry and, later, the expected grid cell.
        int day = today.get(Calendar.DAY_OF_MONTH);
        // 3 is what PlayingActivity stores for a weight of 70.
        inBackground(() -> AppDatabase.getInstance(main).dailyExerciseProgressDao().insertCaloriesBurn(
                new CaloriesBurn(day, today.get(Calendar.MONTH), today.get(Calendar.YEAR), 3)));
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.progress);
        // Applies the tab selection so the progress page is attached.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressReportFragment progress = progressPage(main);
        // Waits until the entry has reached the month grid, since it arrives through LiveData
        // after a background insert.
        idleUntil(() -> progress.monthGrid.stream().anyMatch(cell -> cell.getValue() > 0));

        View page = progress.getView();
        // This button picks the calorie values and their colour for the cells.
        page.findViewById(R.id.second_button).performClick();
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1 is the month view.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        GridView grid = page.findViewById(R.id.calendar_grid);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The first cell is the Sunday on or before the 1st; if the 1st is a Wednesday, 3 cells
        // come first, so day 10 sits at 3 + 9 = 12.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        CalendarDay cell = (CalendarDay) grid.getAdapter().getItem(index);
        assertEquals(3, cell.getValue());
        assertSameDay(today, cell);
        // A null convertView makes the adapter build a fresh cell view.
        TextView cellView = (TextView) grid.getAdapter().getView(index, null, grid);
        assertEquals(String.valueOf(day), cellView.getText().toString());
        // The Calories button chose the second colour for the days with a value.
        assertEquals(ContextCompat.getColor(main, R.color.second), ((ColorDrawable) cellView.getBackground()).getColor());
        // The week page got the calories on today's weekday slot.
        View slot = ((ViewGroup) page.findViewById(R.id.week_slots)).getChildAt(today.get(Calendar.DAY_OF_WEEK) - 1);
        assertEquals("3", ((TextView) slot.findViewById(R.id.slot_value)).getText().toString());
    }

    @Test
    public void monthGridHas42DaysFromTheSundayOnOrBeforeThe1stWithEntriesOnTheirDays() throws Exception {
        // Clears shared singletons so this fragment builds its grid with no app launched.
        TestSupport.resetAppSingletons();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int month = first.get(Calendar.MONTH);
        int year = first.get(Calendar.YEAR);
        ProgressReportFragment fragment = new ProgressReportFragment();
        fragment.buildMonthGrid(Arrays.asList(new CaloriesBurn(2, month, year, 14), new CaloriesBurn(10, month, year, 7)));

        List<CalendarDay> grid = fragment.monthGrid;
        // Six weeks of seven days.
        assertEquals(42, grid.size());
        int prefix = first.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar expected = (Calendar) first.clone();
        // Steps back by the cells before the 1st and must land on a Sunday.
        expected.add(Calendar.DAY_OF_MONTH, -prefix);
        assertEquals(Calendar.SUNDAY, expected.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            assertSameDay(expected, grid.get(i));
            // The cells keep the last digit of the calories.
            assertEquals(i == prefix + 1 ? 4 : i == prefix + 9 ? 7 : 0, grid.get(i).getValue());
            // Each cell is one day after the one before it, across month ends.
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Test
    public void weekdaySlotsHoldEachDayOnItsWeekdayAndALaterDayOverwrites() throws Exception {
        TestSupport.resetAppSingletons();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int month = first.get(Calendar.MONTH);
        int year = first.get(Calendar.YEAR);
        ProgressReportFragment fragment = new ProgressReportFragment();
        // Nothing writes heart beats: seven empty slots.
        fragment.buildWeekSummary(null);
        // A null list still yields seven zero slots.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), values(fragment.weekSummary));

        // The 1st and the 8th share a weekday; the 2nd is the next one.
        fragment.buildMonthSummary(Arrays.asList(new CaloriesBurn(1, month, year, 5),
                new CaloriesBurn(8, month, year, 9), new CaloriesBurn(2, month, year, 4)));
        Integer[] expected = {0, 0, 0, 0, 0, 0, 0};
        int weekday = first.get(Calendar.DAY_OF_WEEK) - 1;
        // The 8th is written after the 1st, so its 9 replaces the 5 on that weekday.
        expected[weekday] = 9;
        // The modulo wraps a Saturday 1st (index 6) to Sunday (index 0) for the 2nd.
        expected[(weekday + 1) % 7] = 4;
        assertEquals(Arrays.asList(expected), values(fragment.monthSummary));
    }

    /**
     * Finds the attached progress fragment or fails the test with a clear message.
     */
    private static ProgressReportFragment progressPage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressReportFragment) {
                return (ProgressReportFragment) fragment;
            }
        }
        throw new AssertionError("no Progress page");
    }

    private static List<Integer> values(List<CalendarDay> days) {
        // Flattens the cells to their values so the lists compare with equals.
        return Arrays.asList(days.stream().map(CalendarDay::getValue).toArray(Integer[]::new));
    }

    /**
     * Year plus day of year ignores the time of day stored in the cell's date.
     */
    private static void assertSameDay(Calendar expected, CalendarDay cell) {
        Calendar actual = Calendar.getInstance();
        actual.setTime(cell.getDate());
        assertEquals(expected.get(Calendar.YEAR), actual.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), actual.get(Calendar.DAY_OF_YEAR));
    }
}
