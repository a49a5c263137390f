/*
 * Declares writes for PlanExercise rows (insert, delete, update, clear) and reads keyed by plan
 * and day. Most reads return LiveData, while getStatistics returns a plain List of ExerciseItem.
 */
package app.tracker.dao;

import androidx.lifecycle.LiveData;

import app.tracker.entities.Day;
import app.tracker.entities.PlanExercise;
import app.tracker.entities.PlanExerciseDetail;

import java.util.List;

import app.tracker.entities.ExerciseItem;

public interface WorkoutDao {

    void insert(PlanExercise... exercises);

    void delete(PlanExercise... exercises);

    void update(PlanExercise... exercises);

    void clear();

    LiveData<List<PlanExercise>> getWorkoutsByRange(int planId, int dayId);

    LiveData<List<PlanExercise>> getAllWorkouts();

    LiveData<List<PlanExerciseDetail>> getSummariesByRange(int planId, int dayId);

    LiveData<List<PlanExerciseDetail>> getAllSummaries();

    List<ExerciseItem> getStatistics(int planId, int dayId);

    LiveData<List<Day>> getExercisesByCategory(int planId);

}
