package app.tracker.dao;

import androidx.lifecycle.LiveData;

import entity.Day;
import entity.PlanExercise;
import entity.PlanExerciseDetail;

import java.util.List;

import model.ExerciseItem;

public interface WorkoutDao {

    void insert(PlanExercise... exercise);

    void delete(PlanExercise... exercises);

    void clear();

    LiveData<List<PlanExercise>> getWorkoutsByRange(int last, int month);

    LiveData<List<PlanExercise>> getAllWorkouts();

    LiveData<List<PlanExerciseDetail>> getSummariesByRange(int last, int month);

    LiveData<List<PlanExerciseDetail>> getAllSummaries();

    /**
     * This returns a plain List rather than LiveData, so the caller gets a single snapshot.
     */
    List<ExerciseItem> getStatistics(int day, int month);

    LiveData<List<Day>> getExercisesByCategory(int catId);

}
