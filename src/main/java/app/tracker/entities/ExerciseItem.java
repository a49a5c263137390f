package app.tracker.entities;

import java.util.List;

/** A plan exercise with its details, as WorkoutDao.getStatistics returns it. */
public class ExerciseItem {
    public PlanExercise planExercise;
    public List<ExerciseDetail> exerciseDetails;
}
