package app.tracker.entities;

/** A plan exercise joined with its exercise_detail row. */
public class PlanExerciseDetail {
    public int planId;
    public int dayId;
    public int exeId;
    public String exeTitleId;
    public int exeReps;
    public boolean exeStatus;
    public int langId;
    public String exeUrl;
    public String exeDescription;
}
