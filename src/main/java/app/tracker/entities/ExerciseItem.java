package app.tracker.entities;

import java.util.Collections;
import java.util.List;

/** A plan exercise with its details, as WorkoutDao.getStatistics returns it. */
public class ExerciseItem {
    public PlanExercise planExercise;
    public List<ExerciseDetail> exerciseDetails;

    /** An exercise with its one detail, built outside the database. */
    public void setup(PlanExercise planExercise, ExerciseDetail exerciseDetail) {
        this.planExercise = planExercise;
        this.exerciseDetails = Collections.singletonList(exerciseDetail);
    }
}
