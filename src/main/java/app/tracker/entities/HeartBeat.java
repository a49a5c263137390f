package app.tracker.entities;

/** A day's heartbeat value, a row of HeartBeat; the date is kept as day of month, month (0-11) and year. */
public class HeartBeat {
    private int id;
    private int dayDate;
    private int dayMonth;
    private int dayYear;
    private int heartBeat;

    public HeartBeat(int dayDate, int dayMonth, int dayYear, int heartBeat) {
        this.dayDate = dayDate;
        this.dayMonth = dayMonth;
        this.dayYear = dayYear;
        this.heartBeat = heartBeat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDayDate() {
        return dayDate;
    }

    public int getDayMonth() {
        return dayMonth;
    }

    public int getDayYear() {
        return dayYear;
    }

    public int getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(int heartBeat) {
        this.heartBeat = heartBeat;
    }
}
