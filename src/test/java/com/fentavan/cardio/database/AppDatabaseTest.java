/*
 * Checks the app's Room database as opened for Robolectric's application: its seed data, reopening
 * without seeding twice, and the DAO queries behind the plan and day screens. Before each test the
 * AppDatabase and PrefsManager singletons are reset, one blocking query opens the database, and
 * the main looper is idled until the is_app_first_run preference is true. Only then does a test
 * read any tables. Blocking DAO calls and raw counts go through inBackground, and LiveData queries
 * are read through await.
 */
package com.fentavan.cardio.database;

import static com.fentavan.cardio.TestSupport.await;
import static com.fentavan.cardio.TestSupport.idleUntil;
import static com.fentavan.cardio.TestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.managers.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.tracker.dao.WorkoutDao;
import app.tracker.entities.Day;
import app.tracker.entities.ExerciseItem;
import app.tracker.entities.PlanExercise;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Reassigned by the reopen test after the singleton is reset, so count() queries the database
     * that is currently open.
     */
    private AppDatabase database;
    private WorkoutDao workouts;

    @Before
    public void openSeeded() throws Exception {
        TestSupport.resetSingletons(AppDatabase.class, PrefsManager.class);
        Context context = RuntimeEnvironment.getApplication();
        database = AppDatabase.getInstance(context);
        workouts = database.planExerciseDao();
        // The result is ignored; the query only makes Room open the database file.
        inBackground(() -> workouts.getStatistics(1, 1));
        // idleUntil idles the main looper between checks and fails after 60 s if the flag never
        // becomes true.
        idleUntil(() -> PrefsManager.getInstance(context).getBoolean("is_app_first_run"));
    }

    /**
     * Returns the number of rows the SQL yields, not a value from them, so a SELECT DISTINCT
     * counts distinct values; the cursor is closed by try-with-resources on the background thread.
     */
    private int count(String sql) throws Exception {
        return inBackground(() -> {
            try (android.database.Cursor cursor = database.query(sql, null)) {
                return cursor.getCount();
            }
        });
    }

    @Test
    public void firstOpenSeedsOnceAndPlanOneHas28Days() throws Exception {
        int seeded = count("SELECT * FROM plan_exercise");
        assertTrue(seeded > 0);
        // Resetting closes the open RoomDatabase, and getInstance then opens the same file again;
        // an unchanged row count shows the second open did not seed again.
        TestSupport.resetSingletons(AppDatabase.class);
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(seeded, count("SELECT * FROM plan_exercise"));

        // getExercisesByCategory(1) lists the days of plan 1, and the plan must have 28 of them.
        List<Day> days = await(database.planExerciseDao().getExercisesByCategory(1));
        assertEquals(28, days.size());
    }

    @Test
    public void dayExercisesComeWithDetailsAndCardioListHoldsEachOnce() throws Exception {
        List<ExerciseItem> items = inBackground(() -> workouts.getStatistics(2, 3));
        assertFalse(items.isEmpty());
        for (ExerciseItem item : items) {
            assertEquals(2, item.planExercise.getPlanId());
            assertEquals(3, item.planExercise.getDayId());
            // Each item pairs its plan row with exercise details whose first entry has the same
            // exe id.
            assertEquals(item.planExercise.getExeId(), item.exerciseDetails.get(0).getExeId());
        }

        List<PlanExercise> cardio = await(workouts.getAllWorkouts());
        Set<Integer> ids = new HashSet<>();
        for (PlanExercise exercise : cardio) {
            // Set.add returns false on a repeated id, so each exercise in the cardio list must be
            // unique, and its size must equal the number of distinct exe ids in plan_exercise.
            assertTrue(ids.add(exercise.getExeId()));
        }
        assertEquals(count("SELECT DISTINCT exe_id FROM plan_exercise"), cardio.size());
    }

    @Test
    public void doneExercisesAndClearChangeTheDayCounts() throws Exception {
        List<ExerciseItem> dayOne = inBackground(() -> workouts.getStatistics(1, 1));
        float undone = await(workouts.getExercisesByCategory(1)).get(0).getDayPercentage();
        // On untouched data the first day's percentage equals day one's exercise count, so the
        // value counts undone exercises: with 10 exercises it is 10.0.
        assertEquals(dayOne.size(), (int) undone);

        PlanExercise first = dayOne.get(0).planExercise;
        first.setExeStatus(true);
        // The update runs off the main thread because Room refuses blocking writes there too.
        inBackground(() -> {
            workouts.update(first);
            return null;
        });
        // With one exercise marked done, the value drops by exactly one, for example from 10.0 to
        // 9.0.
        assertEquals(undone - 1, await(workouts.getExercisesByCategory(1)).get(0).getDayPercentage(), 0f);

        inBackground(() -> {
            workouts.clear();
            return null;
        });
        // clear() brings the first day back to its starting value.
        assertEquals(undone, await(workouts.getExercisesByCategory(1)).get(0).getDayPercentage(), 0f);
    }
}
