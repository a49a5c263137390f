/*
 * Holds one exercise slot of a plan day: its plan, day and exercise ids, name, done flag and
 * count. Several readers alias the same fields: getType reads exeId, getName and getImageName read
 * exeTitleId, isCompleted reads exeStatus, and getReps, getAmount and getCount read exeReps.
 */
package app.tracker.entities;

/**
 * One exercise of one plan day, a row of plan_exercise. exe_title_id is the exercise name, which is
 * also its image name; exe_reps counts repetitions, or seconds for timed exercises.
 */
public class PlanExercise {
    /**
     * Neither argument constructor sets this, so it stays 0 until setId is called.
     */
    private int id;
    private int planId;
    private int dayId;
    private int exeId;
    private String exeTitleId;
    private boolean exeStatus;
    private int exeReps;

    public PlanExercise() {
    }

    public PlanExercise(int planId, int dayId, int exeId, String exeTitleId, boolean exeStatus, int exeReps) {
        this.planId = planId;
        this.dayId = dayId;
        this.exeId = exeId;
        this.exeTitleId = exeTitleId;
        this.exeStatus = exeStatus;
        this.exeReps = exeReps;
    }

    /**
     * Takes reps before status, the reverse of the other constructor, and delegates to it, so both
     * argument orders build the same object. The int and boolean positions alone decide which
     * overload is chosen.
     */
    public PlanExercise(int planId, int dayId, int exeId, String exeTitleId, int exeReps, boolean exeStatus) {
        this(planId, dayId, exeId, exeTitleId, exeStatus, exeReps);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public int getExeId() {
        return exeId;
    }

    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public String getExeTitleId() {
        return exeTitleId;
    }

    public void setExeTitleId(String exeTitleId) {
        this.exeTitleId = exeTitleId;
    }

    public boolean isExeStatus() {
        return exeStatus;
    }

    public void setExeStatus(boolean exeStatus) {
        this.exeStatus = exeStatus;
    }

    public int getExeReps() {
        return exeReps;
    }

    public void setExeReps(int exeReps) {
        this.exeReps = exeReps;
    }

    /**
     * Returns the exercise id; there is no separate type field.
     */
    public int getType() {
        return exeId;
    }

    public String getName() {
        return exeTitleId;
    }

    public String getImageName() {
        return exeTitleId;
    }

    public boolean isCompleted() {
        return exeStatus;
    }

    /**
     * Goes through setExeStatus, so isCompleted and isExeStatus both report the new value.
     */
    public void setCompleted(boolean completed) {
        setExeStatus(completed);
    }

    public int getReps() {
        return exeReps;
    }

    public int getAmount() {
        return exeReps;
    }

    public int getCount() {
        return exeReps;
    }
}
