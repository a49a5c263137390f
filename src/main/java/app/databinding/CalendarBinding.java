/*
 * Holds direct references to twelve views of one layout as public final fields, so callers reach
 * each view without a lookup. A subclass finds the views and passes them to the protected
 * constructor. That constructor forwards the first three arguments to ViewDataBinding and stores
 * the rest in declared order, and the fields never change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class CalendarBinding extends ViewDataBinding {
    public final LinearLayout calendarHeader;
    public final AppCompatTextView firstButton;
    public final View headerTopLine;
    public final ScrollView scrollView;
    public final AppCompatTextView secondButton;
    public final AppCompatImageView tab0Icon;
    public final AppCompatImageView tab1Icon;
    public final TabLayout tabLayout;
    public final View tabLayoutBottomLine;
    public final LinearLayout tabLayoutDots;
    public final ViewPager viewPager;
    public final View viewPagerBottomLine;
    /**
     * _localFieldCount tells the base class how many observable local fields to track, and the
     * subclass shown passes 0. Several parameters share a type (two AppCompatTextView, two
     * AppCompatImageView, two LinearLayout, three View), so a caller that swaps two of them still
     * compiles and fills the wrong fields.
     */
    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout calendarHeader, AppCompatTextView firstButton,
                              View headerTopLine, ScrollView scrollView,
                              AppCompatTextView secondButton, AppCompatImageView tab0Icon,
                              AppCompatImageView tab1Icon, TabLayout tabLayout,
                              View tabLayoutBottomLine, LinearLayout tabLayoutDots,
                              ViewPager viewPager, View viewPagerBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarHeader = calendarHeader;
        this.firstButton = firstButton;
        this.headerTopLine = headerTopLine;
        this.scrollView = scrollView;
        this.secondButton = secondButton;
        this.tab0Icon = tab0Icon;
        this.tab1Icon = tab1Icon;
        this.tabLayout = tabLayout;
        this.tabLayoutBottomLine = tabLayoutBottomLine;
        this.tabLayoutDots = tabLayoutDots;
        this.viewPager = viewPager;
        this.viewPagerBottomLine = viewPagerBottomLine;
    }
}
