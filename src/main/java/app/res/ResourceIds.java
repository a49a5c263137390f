package app.res;

import com.workoutapps.cardio.training.app.R;

/** Resource ids that views look up outside their own package. */
public class ResourceIds {
    /** The CalendarView's styled attributes; index 0 is the month title's date pattern. */
    public static final int[] calendarViewAttrs = R.styleable.CalendarView;
}
