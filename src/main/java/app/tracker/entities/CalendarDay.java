package app.tracker.entities;

import java.util.Date;

/** One cell of the progress calendar: its date (none for a weekday slot) and the value shown for it. */
public class CalendarDay {
    private final Date date;
    private final int value;

    public CalendarDay(Date date, int value) {
        this.date = date;
        this.value = value;
    }

    public CalendarDay(int value) {
        this(null, value);
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }
}
