package app.cardio.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.tracker.entities.CalendarDay;

/**
 * The progress report's pages: 0 is the week page (seven weekday slots), 1 the month page (the
 * 42-cell calendar). update hands both pages their data.
 */
public class CalendarPagerAdapter extends FragmentPagerAdapter {
    private final int pageCount;
    private WeekPageFragment weekPage = new WeekPageFragment();
    private MonthPageFragment monthPage = new MonthPageFragment();

    public CalendarPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? weekPage : monthPage;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /** Keeps the pages the pager really shows, which after a restore are not the ones built here. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (page instanceof WeekPageFragment) {
            weekPage = (WeekPageFragment) page;
        } else if (page instanceof MonthPageFragment) {
            monthPage = (MonthPageFragment) page;
        }
        return page;
    }

    /**
     * weekDays are the seven weekday slots, monthDays the 42 grid cells. With markEntries the
     * month page also sets the days that have a value in bold.
     */
    public void update(List<CalendarDay> weekDays, List<CalendarDay> monthDays, boolean markEntries) {
        weekPage.show(weekDays);
        monthPage.show(monthDays, markEntries);
    }
}
