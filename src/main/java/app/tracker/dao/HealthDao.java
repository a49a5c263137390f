/*
 * Declares daily heart-beat and calories-burn queries keyed by day, month and year. Most reads
 * return LiveData, and a single day's CaloriesBurn is fetched synchronously.
 */
package app.tracker.dao;

import androidx.lifecycle.LiveData;

import app.tracker.entities.CaloriesBurn;
import app.tracker.entities.HeartBeat;

import java.util.List;

public interface HealthDao {

    LiveData<List<HeartBeat>> getHeartBeatsUpTo(int last);

    LiveData<List<HeartBeat>> getHeartBeatsByMonth(int month);

    CaloriesBurn getCaloriesBurnByDate(int dayDate, int dayMonth, int dayYear);

    long insertCaloriesBurn(CaloriesBurn caloriesBurn);

    void deleteCaloriesBurn(CaloriesBurn caloriesBurn);

    LiveData<List<CaloriesBurn>> getCaloriesBurnsUpTo(int last, int month);

    LiveData<List<CaloriesBurn>> getCaloriesBurnsByMonth(int month);

}
