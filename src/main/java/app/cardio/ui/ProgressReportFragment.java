/*
 * Builds the week and month views of a progress calendar from workout data and hands them to a
 * two-page pager. The view model's LiveData feeds heart-beat entries into the week lists and
 * calorie entries into the month lists, and each build method replaces its field with a new list:
 * either a 42-cell grid of six rows of seven days, starting on the Sunday on or before the 1st of
 * the current month, or a seven-slot per-weekday summary. The adapter receives these lists only
 * when onClick runs for the first or second button, so newly built data shows on the next click.
 * Subscriptions are made once in onViewCreated with the activity as owner, and again each time the
 * page becomes visible with the fragment as owner.
 */
package app.cardio.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.cardio.adapters.CalendarPagerAdapter;
import app.databinding.CalendarBinding;
import app.tracker.entities.CalendarDay;
import app.tracker.entities.CaloriesBurn;
import app.tracker.entities.HeartBeat;
import viewmodels.WorkoutViewModel;

import com.google.android.material.tabs.TabLayout;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProgressReportFragment extends Fragment implements View.OnClickListener {

    CalendarBinding binding;
    Calendar calendar;
    /**
     * All four lists start empty, so a click before any data arrives pushes empty lists to the
     * adapter.
     */
    List<CalendarDay> monthGrid = new ArrayList<>();
    List<CalendarDay> monthSummary = new ArrayList<>();
    List<CalendarDay> weekGrid = new ArrayList<>();
    List<CalendarDay> weekSummary = new ArrayList<>();
    private CalendarPagerAdapter adapter;
    WorkoutViewModel workoutViewModel;
    int selectedTab = 0;

    /**
     * Lays the current month over 42 cells and puts each entry's value in the cell for its day of
     * month. The cursor ci only moves forward, so entries must come sorted by day, one per day,
     * for each to be placed. With prefixDays 3, an entry for day 5 matches i = 5 + 3 - 1 = 7, the
     * eighth cell; cells with no entry, and every cell once the entries run out or the list is
     * null, get 0.
     */
    public void buildWeekGrid(List<HeartBeat> weekEntries) {
        Calendar cellDay = (Calendar) Calendar.getInstance().clone();
        // DAY_OF_WEEK counts from Sunday = 1, so prefixDays counts the leading cells from the
        // previous month. For example, a Wednesday 1st (4) gives 3.
        cellDay.set(Calendar.DAY_OF_MONTH, 1);
        int prefixDays = cellDay.get(Calendar.DAY_OF_WEEK) - 1;
        cellDay.add(Calendar.DAY_OF_MONTH, -prefixDays);
        List<CalendarDay> calendarDays = new ArrayList<>();
        int ci = 0;
        for (int i = 0; i < 42; i++) {
            if (weekEntries == null || ci >= weekEntries.size()) {
                calendarDays.add(new CalendarDay(cellDay.getTime(), 0));
            } else if (i == (weekEntries.get(ci).getDayDate() + prefixDays) - 1) {
                calendarDays.add(new CalendarDay(cellDay.getTime(), weekEntries.get(ci).getHeartBeat() % 10));
                ci++;
            } else {
                calendarDays.add(new CalendarDay(cellDay.getTime(), 0));
            }
            // Adding one day per cell carries the calendar across month and year ends, so the
            // trailing cells hold dates of the next month.
            cellDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        weekGrid = calendarDays;
    }

    /**
     * Builds seven slots, Sunday at index 0, each starting at 0, and drops each entry into the
     * slot for its weekday. The weekday comes from setting month and day on a Date of the current
     * year and taking the first token of Date.toString(), for example Wed, which weekdayIndex maps
     * to 3. Entries on the same weekday overwrite one another, so the last one wins; a null list
     * leaves all seven slots at 0.
     */
    public void buildWeekSummary(List<HeartBeat> weekEntries) {
        List<CalendarDay> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            list.add(new CalendarDay(0));
        }
        Date date = new Date();
        if (weekEntries != null) {
            for (int i = 0; i < weekEntries.size(); i++) {
                // Date.setMonth counts months from 0, so getDayMonth is used as a 0-based month
                // here.
                date.setMonth(weekEntries.get(i).getDayMonth());
                date.setDate(weekEntries.get(i).getDayDate());
                list.set(weekdayIndex(date.toString().split(" ")[0]), new CalendarDay(weekEntries.get(i).getHeartBeat()));
            }
        }
        weekSummary = list;
    }

    // Maps a weekday abbreviation to its index, Sunday being 0.
    int weekdayIndex(String day) {
        // Sun, and any string not listed, falls to the default 0.
        switch (day) {
            case "Fri":
                return 5;
            case "Mon":
                return 1;
            case "Sat":
                return 6;
            case "Thu":
                return 4;
            case "Tue":
                return 2;
            case "Wed":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Same layout and matching as buildWeekGrid, filled from calorie entries instead of heart-beat
     * ones.
     */
    public void buildMonthGrid(List<CaloriesBurn> monthEntries) {
        Calendar cellDay = (Calendar) Calendar.getInstance().clone();
        cellDay.set(Calendar.DAY_OF_MONTH, 1);
        int prefixDays = cellDay.get(Calendar.DAY_OF_WEEK) - 1;
        cellDay.add(Calendar.DAY_OF_MONTH, -prefixDays);
        List<CalendarDay> calendarDays = new ArrayList<>();
        int ci = 0;
        for (int i = 0; i < 42; i++) {
            if (monthEntries == null || ci >= monthEntries.size()) {
                calendarDays.add(new CalendarDay(cellDay.getTime(), 0));
            } else if (i == (monthEntries.get(ci).getDayDate() + prefixDays) - 1) {
                calendarDays.add(new CalendarDay(cellDay.getTime(), monthEntries.get(ci).getCalories() % 10));
                ci++;
            } else {
                calendarDays.add(new CalendarDay(cellDay.getTime(), 0));
            }
            cellDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        monthGrid = calendarDays;
    }

    /**
     * Same weekday bucketing as buildWeekSummary, with calories as each slot's value.
     */
    public void buildMonthSummary(List<CaloriesBurn> monthEntries) {
        List<CalendarDay> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            list.add(new CalendarDay(0));
        }
        Date date = new Date();
        if (monthEntries != null) {
            for (int i = 0; i < monthEntries.size(); i++) {
                date.setMonth(monthEntries.get(i).getDayMonth());
                date.setDate(monthEntries.get(i).getDayDate());
                list.set(weekdayIndex(date.toString().split(" ")[0]), new CalendarDay(monthEntries.get(i).getCalories()));
            }
        }
        monthSummary = list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // calendar is read again in onCreateView and onViewCreated, so the day and month passed to
        // the view model are those current when the view was last created.
        this.calendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_progress_report, viewGroup, false);
        this.calendar = Calendar.getInstance();
        return this.binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may set the hint before the view exists.
        if (isVisibleToUser && this.binding != null) {
            // performClick runs onClick for the first button, restyling it and pushing the week
            // lists as they stand, before the subscriptions below deliver anything.
            this.binding.firstButton.performClick();
            // These observers use the fragment as owner, unlike those in onViewCreated, and are
            // added again on every visible hint; their callbacks run the same build methods.
            this.workoutViewModel.getWeekEntries(this.calendar.get(Calendar.DAY_OF_MONTH), this.calendar.get(Calendar.MONTH)).observe(this, list -> onWeekEntriesUpdated(list));
            this.workoutViewModel.getWeekGrid(this.calendar.get(Calendar.MONTH)).observe(this, list -> onWeekGridUpdated(list));
            this.workoutViewModel.getMonthEntries(this.calendar.get(Calendar.DAY_OF_MONTH), this.calendar.get(Calendar.MONTH)).observe(this, list -> onMonthEntriesUpdated(list));
            this.workoutViewModel.getMonthGrid(this.calendar.get(Calendar.MONTH)).observe(this, list -> onMonthGridUpdated(list));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setButtonListeners();
        this.calendar = Calendar.getInstance();
        this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText("Week"));
        this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText("Months"));
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes.
        this.workoutViewModel = ViewModelProviders.of(this).get(WorkoutViewModel.class);
        // TabLayout's first child is its strip of tab views; the divider setup runs only if that
        // child is a LinearLayout.
        View childAt = this.binding.tabLayout.getChildAt(0);
        if (childAt instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) childAt;
            // Dividers only between tabs.
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(getResources().getColor(R.color.colorGrey));
            // A 2 by 1 pixel grey drawable draws a thin line between the tabs, padded by 10 pixels
            // at each end.
            gradientDrawable.setSize(2, 1);
            linearLayout.setDividerPadding(10);
            linearLayout.setDividerDrawable(gradientDrawable);
        }
        try {
            this.binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // The adapter is sized by the tab count, which is two at this point because both tabs
            // were added above.
            this.adapter = new CalendarPagerAdapter(getChildFragmentManager(), this.binding.tabLayout.getTabCount());
            this.binding.viewPager.setOffscreenPageLimit(3);
            this.binding.viewPager.setAdapter(this.adapter);
        } catch (Exception e) {
        }
        selectTab(0);
        // Pager swipes move the tab selection and the tab listener below moves the pager, which
        // keeps the two in step.
        this.binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view;
                int minHeight;
                // The months page gets a minimum height of 450 pixels and the week page 350.
                if (tab.getPosition() == 1) {
                    view = ProgressReportFragment.this.binding.viewPager;
                    minHeight = 450;
                } else {
                    view = ProgressReportFragment.this.binding.viewPager;
                    minHeight = 350;
                }
                view.setMinimumHeight(minHeight);
                ProgressReportFragment.this.selectTab(tab.getPosition());
                ProgressReportFragment.this.binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // With the activity as owner, these subscriptions last until the activity is destroyed
        // rather than ending with this fragment's view.
        this.workoutViewModel.getWeekEntries(this.calendar.get(Calendar.DAY_OF_MONTH), this.calendar.get(Calendar.MONTH)).observe(getActivity(), list -> onWeekEntriesLoaded(list));
        this.workoutViewModel.getWeekGrid(this.calendar.get(Calendar.MONTH)).observe(getActivity(), list -> onWeekGridLoaded(list));
        this.workoutViewModel.getMonthEntries(this.calendar.get(Calendar.DAY_OF_MONTH), this.calendar.get(Calendar.MONTH)).observe(getActivity(), list -> onMonthEntriesLoaded(list));
        this.workoutViewModel.getMonthGrid(this.calendar.get(Calendar.MONTH)).observe(getActivity(), list -> onMonthGridLoaded(list));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches restyle the two buttons, store the selected colour under bar_color in
        // preferences and push that mode's summary and grid to the adapter; adapter must already
        // be set, so a click has to come after onViewCreated.
        if (id == R.id.first_button) {
            this.selectedTab = 0;
            this.binding.firstButton.setTextColor(getResources().getColor(R.color.white));
            this.binding.secondButton.setTextColor(getResources().getColor(R.color.second));
            this.binding.secondButton.setBackgroundResource(R.drawable.rounded_white_background_brown_stroke);
            this.binding.firstButton.setBackgroundResource(R.drawable.rounded_pink_backgrounds);
            PrefsManager.getInstance().putInt("bar_color", getResources().getColor(R.color.first));
            this.adapter.update(this.weekSummary, this.weekGrid, false);
        } else if (id == R.id.second_button) {
            this.selectedTab = 1;
            this.binding.secondButton.setTextColor(getResources().getColor(R.color.white));
            this.binding.firstButton.setTextColor(getResources().getColor(R.color.first));
            this.binding.firstButton.setBackgroundResource(R.drawable.round_white_button_pink_low_stroke);
            this.binding.secondButton.setBackgroundResource(R.drawable.rounded_brown_background);
            PrefsManager.getInstance().putInt("bar_color", getResources().getColor(R.color.second));
            this.adapter.update(this.monthSummary, this.monthGrid, false);
        }
    }

    public void setButtonListeners() {
        this.binding.firstButton.setOnClickListener(this);
        this.binding.secondButton.setOnClickListener(this);
    }

    /**
     * Resets both dots to the 6dp image and then enlarges the chosen one; any index other than 0
     * or 1 leaves both small.
     */
    public void selectTab(int i) {
        this.binding.tab0Icon.setImageResource(R.drawable.ic_round_circle_6dp);
        this.binding.tab1Icon.setImageResource(R.drawable.ic_round_circle_6dp);
        if (i == 0) {
            this.binding.tab0Icon.setImageResource(R.drawable.ic_round_circle_12dp);
        } else if (i == 1) {
            this.binding.tab1Icon.setImageResource(R.drawable.ic_round_circle_12dp);
        }
    }

    /**
     * The Loaded handlers serve the onViewCreated subscriptions and the Updated handlers serve the
     * setUserVisibleHint ones; both sets only rebuild fields and never touch the adapter.
     */
    private void onWeekEntriesLoaded(List<HeartBeat> entries) {
        buildWeekSummary(entries);
    }

    private void onWeekGridLoaded(List<HeartBeat> heartBeats) {
        buildWeekGrid(heartBeats);
    }

    private void onMonthEntriesLoaded(List<CaloriesBurn> caloriesBurns) {
        buildMonthSummary(caloriesBurns);
    }

    private void onMonthGridLoaded(List<CaloriesBurn> caloriesBurns) {
        buildMonthGrid(caloriesBurns);
    }

    private void onWeekEntriesUpdated(List<HeartBeat> entries) {
        buildWeekSummary(entries);
    }

    private void onWeekGridUpdated(List<HeartBeat> heartBeats) {
        buildWeekGrid(heartBeats);
    }

    private void onMonthEntriesUpdated(List<CaloriesBurn> caloriesBurns) {
        buildMonthSummary(caloriesBurns);
    }

    private void onMonthGridUpdated(List<CaloriesBurn> caloriesBurns) {
        buildMonthGrid(caloriesBurns);
    }
}
