package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fentavan.cardio.database.AppDatabase;

import java.util.List;

import app.tracker.dao.WorkoutDao;
import app.tracker.entities.Day;
import app.tracker.entities.ExerciseItem;
import app.tracker.entities.PlanExercise;
import app.tracker.entities.PlanExerciseDetail;

/** The plans' days and exercises, over WorkoutDao. */
public class ExerciseViewModel extends AndroidViewModel {
    private final WorkoutDao workoutDao;
    public LiveData<List<Day>> exerciseData;

    public ExerciseViewModel(@NonNull Application application) {
        super(application);
        workoutDao = AppDatabase.getInstance(application).planExerciseDao();
    }

    /** The plan's days, each with the count of its exercises not yet done. */
    public LiveData<List<Day>> getExercisesForPlan(int planId) {
        exerciseData = workoutDao.getExercisesByCategory(planId);
        return exerciseData;
    }

    public LiveData<List<PlanExercise>> getPlanExercises(int planId, int dayId) {
        return workoutDao.getWorkoutsByRange(planId, dayId);
    }

    public LiveData<List<PlanExerciseDetail>> getWarmUpPlans(int planId, int dayId) {
        return workoutDao.getSummariesByRange(planId, dayId);
    }

    /** Every exercise once. */
    public LiveData<List<PlanExercise>> getCardioExercises() {
        return workoutDao.getAllWorkouts();
    }

    /** Every exercise once with its details, in the order of getCardioExercises. */
    public LiveData<List<PlanExerciseDetail>> getCardioPlans(int planId) {
        return workoutDao.getAllSummaries();
    }

    /** Blocking: the day's exercises with their details. */
    public List<ExerciseItem> getExercises(int planId, int dayId) {
        return workoutDao.getStatistics(planId, dayId);
    }

    /** Blocking. */
    public void update(PlanExercise exercise) {
        workoutDao.update(exercise);
    }
}
