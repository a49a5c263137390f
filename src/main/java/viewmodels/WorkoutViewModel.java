/*
 * Serves heart-beat and calorie entries to the screens as LiveData read from the HealthDao. Writes
 * are queued on the shared single-thread executor, so they run one after another off the main
 * thread. The DAO comes from the database singleton when the view model is created.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fentavan.cardio.database.AppDatabase;

import java.util.List;

import app.tracker.dao.HealthDao;
import app.tracker.entities.CaloriesBurn;
import app.tracker.entities.HeartBeat;
import utils.AppExecutors;

/** Heart beats and burnt calories by day, over HealthDao. Months count from 0. */
public class WorkoutViewModel extends AndroidViewModel {
    private final HealthDao healthDao;

    public WorkoutViewModel(@NonNull Application application) {
        super(application);
        // The application context keeps the database tied to the app, not to a screen.
        healthDao = AppDatabase.getInstance(application).dailyExerciseProgressDao();
    }

    public LiveData<List<HeartBeat>> getWeekEntries(int day, int month) {
        return healthDao.getHeartBeatsUpTo(day);
    }

    public LiveData<List<HeartBeat>> getWeekGrid(int month) {
        return healthDao.getHeartBeatsByMonth(month);
    }

    /**
     * Both the day and the month go to the DAO for the calorie entries.
     */
    public LiveData<List<CaloriesBurn>> getMonthEntries(int day, int month) {
        return healthDao.getCaloriesBurnsUpTo(day, month);
    }

    public LiveData<List<CaloriesBurn>> getMonthGrid(int month) {
        return healthDao.getCaloriesBurnsByMonth(month);
    }

    public void insert(CaloriesBurn caloriesBurn) {
        // Runs on the background executor, since Room rejects writes on the main thread; the
        // caller gets no completion signal.
        AppExecutors.getExecutor().execute(() -> healthDao.insertCaloriesBurn(caloriesBurn));
    }

    public void update(CaloriesBurn caloriesBurn) {
        AppExecutors.getExecutor().execute(() -> healthDao.deleteCaloriesBurn(caloriesBurn));
    }
}
