package app.tracker.entities;

/**
 * One day of a plan as WorkoutDao.getExercisesByCategory returns it: dayPercentage counts the day's
 * exercises not yet done.
 */
public class Day {
    private int dayId;
    private float dayPercentage;
    private int exeStatus;

    public Day(int dayId, float dayPercentage, int exeStatus) {
        this.dayId = dayId;
        this.dayPercentage = dayPercentage;
        this.exeStatus = exeStatus;
    }

    public int getDayId() {
        return dayId;
    }

    public int getId() {
        return dayId;
    }

    public float getDayPercentage() {
        return dayPercentage;
    }

    public int getExeStatus() {
        return exeStatus;
    }
}
