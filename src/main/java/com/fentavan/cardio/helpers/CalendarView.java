/*
 * A compound calendar view that inflates its own layout and shows a six-week grid of days for one
 * month, with a title formatted from a pattern attribute. The constructor runs init once: it reads
 * the attributes, finds the child views, attaches the listeners, then refresh builds the grid. The
 * shown month lives in one Calendar field. The previous and next arrows move that field by a month
 * and then refresh. updateGrid derives every cell from it unless the caller passes its own day
 * list.
 */
package com.fentavan.cardio.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.ResourceIds;

import com.workoutapps.cardio.training.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import events.EventHandler;
import app.tracker.entities.CalendarDay;

public class CalendarView extends LinearLayout {
	// internal components
	private AppCompatImageView prevButton, nextButton;
	private AppCompatTextView dateDisplay;
	private GridView grid;
	// month currently shown
	private Calendar calendar = Calendar.getInstance();
	// formatting
	private String datePattern;
	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	private void setListeners() {
		nextButton.setOnClickListener(this::showNextMonth);

		prevButton.setOnClickListener(this::showPreviousMonth);

		grid.setOnItemLongClickListener(this::onItemLongClick);

		grid.setOnItemClickListener(this::onItemClick);
	}
	private void findViews() {
		prevButton = findViewById(R.id.calendar_prev_button);
		nextButton = findViewById(R.id.calendar_next_button);
		dateDisplay = findViewById(R.id.calendar_date_display);
		grid = findViewById(R.id.calendar_grid);
	}
	/**
	 * The order matters: refresh needs datePattern from readAttributes and the views from
	 * findViews, so moving it earlier would hit null fields. When no inflater is returned, none of
	 * this setup runs.
	 */
	private void init(Context context, AttributeSet attrs) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (layoutInflater != null) {
			// load the layout
			layoutInflater.inflate(R.layout.control_calendar, this);
			readAttributes(attrs);
			// get the views and attach the listener
			findViews();
			setListeners();
			// update the calendar
			refresh();
		}
	}
	private void showNextMonth(View view) {
		// Calendar.add carries into the year, so December plus one month gives January of the next
		// year.
		calendar.add(Calendar.MONTH, 1);
		refresh();
	}
	private void showPreviousMonth(View view) {
		calendar.add(Calendar.MONTH, -1);
		refresh();
	}
	/**
	 * Returning false leaves the long click unconsumed.
	 */
	private boolean onItemLongClick(AdapterView<?> view, View cell, int position, long id) {
		return false;
	}
	private void onItemClick(AdapterView<?> view, View cell, int position, long id) {
	}
	private void readAttributes(AttributeSet attrs) {
		TypedArray a;
		a = getContext().obtainStyledAttributes(attrs, ResourceIds.calendarViewAttrs);
		try {

			// Index 0 is the first entry of ResourceIds.calendarViewAttrs. When that attribute is
			// absent, the title falls back to the pattern "MMM yyyy".
			datePattern = a.getString(0);
			if (datePattern == null) {
				datePattern = "MMM yyyy";
			}
		} finally {
			a.recycle();
		}
	}
	public void refresh() {
		updateGrid(null, null);
	}
	/**
	 * A non-empty daysList replaces the computed cells. eventDays, which may be null, goes to the
	 * adapter unchanged.
	 */
	public void updateGrid(HashSet<Date> eventDays, List<CalendarDay> daysList) {
		List<CalendarDay> cells = new ArrayList<>();
		// determine the cell for current month's beginning (weeks start on Sunday)
		Calendar fullDateCalendar = (Calendar) calendar.clone();
		// Working on a clone leaves the shown month untouched. With Sunday as 1, a month starting
		// on a Wednesday gives diff 3, so the grid opens on the Sunday three days earlier.
		fullDateCalendar.set(Calendar.DAY_OF_MONTH, 1);
		int diff = fullDateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		fullDateCalendar.add(Calendar.DAY_OF_MONTH, -diff);
		// 42 cells are six rows of seven days, enough for any month whatever weekday it starts on:
		// a 31-day month starting on a Saturday fills 6 + 31 = 37 cells.
		while (cells.size() < 42) {
			Date dateTime = fullDateCalendar.getTime();
			// Computed cells carry no value: only daysList brings the days' data.
			CalendarDay cal = new CalendarDay(dateTime, 0);
			cells.add(cal);
			fullDateCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		if(daysList!=null && daysList.size()>0){
			cells = daysList;
		}

		// update grid
		grid.setAdapter(new adapters.CalendarAdapter(getContext(), cells, eventDays));
		// update title
		SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
		dateDisplay.setText(sdf.format(calendar.getTime()));
	}

	public void setEventHandler(EventHandler eventHandler) {
	}

}
