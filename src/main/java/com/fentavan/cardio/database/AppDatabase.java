/*
 * Opens one shared Room database named "cardio" and seeds it with built-in workout data the first
 * time it is opened. getInstance builds the database once and also stores the preferences manager
 * that the open callback reads. While the "is_app_first_run" flag is false, each open creates a
 * per-plan, per-day count view and starts a background task. That task copies plans, categories
 * and exercise details from CardioDataSource through the DAOs. The flag is set only after that
 * task finishes.
 */
package com.fentavan.cardio.database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.tracker.dao.WorkoutDao;

import app.tracker.prefs.CardioDataSource;
import com.fentavan.cardio.managers.PrefsManager;

public abstract class AppDatabase extends androidx.room.RoomDatabase {
    /**
     * Set once by getInstance; the seeding task reads it from the open callback, after Room has
     * opened the database on first access.
     */
    private static AppDatabase instance;
    /**
     * Static so the static callback can read it; it is only assigned in getInstance, the only
     * place the callback is attached.
     */
    static PrefsManager prefs;
    public abstract WorkoutDao planExerciseDao();
    public abstract app.tracker.dao.CategoryDao categoryDao();
    public abstract app.tracker.dao.ExerciseDetailDao exerciseDetailDao();
    public abstract app.tracker.dao.HealthDao dailyExerciseProgressDao();

    /**
     * Synchronized so two threads calling at once cannot build two Room instances; later calls
     * return the first one and ignore their context.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            prefs = PrefsManager.getInstance(context);
            instance = Room
                    .databaseBuilder(context.getApplicationContext(), AppDatabase.class, "cardio")
                    .addCallback(callback)
                    .build();
        }
        return instance;
    }

    /**
     * onOpen runs on every open, not just on creation, so the flag check decides whether to seed.
     */
    private static androidx.room.RoomDatabase.Callback callback = new androidx.room.RoomDatabase.Callback() {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
            // Seed the database on every open until the first-run flag has been stored
            if (!prefs.getBoolean("is_app_first_run")) {
                // execute raw query here
                db.execSQL("CREATE VIEW IF NOT EXISTS plan_day_total_v\n" +
                        "AS \n" +
                        "SELECT\n" +
                        "plan_id  , day_id ,  count(*) as total\n" +
                        "from plan_exercise\n" +
                        "group by plan_id  , day_id");
                // Seeding is done off the calling thread; the flag stays false until
                // onPostExecute, so if the process ends first, the next open seeds again.
                new PopulateDatabaseTask(instance).execute();
            }
        }
    };

    private static class PopulateDatabaseTask extends AsyncTask<Void, Void, Void> {

        private WorkoutDao planExerciseDao;
        private app.tracker.dao.CategoryDao categoryDao;
        private app.tracker.dao.ExerciseDetailDao exerciseDetailDao;

        PopulateDatabaseTask(AppDatabase database) {
            planExerciseDao = database.planExerciseDao();
            categoryDao = database.categoryDao();
            exerciseDetailDao= database.exerciseDetailDao();
        }
        private void populateCategories() {

            for (app.tracker.entities.Category category : CardioDataSource.getInstance().getCategories()) {
                categoryDao.insert(category);
            }
        }
        private void populateExerciseDetails() {

            for (app.tracker.entities.ExerciseDetail exerciseDetail : CardioDataSource.getInstance().getExerciseDetails()) {
                exerciseDetailDao.insert(exerciseDetail);
            }
        }
        private void populatePlanExercises() {
            // Writes one row for each exercise of each day of each plan; for example, 2 plans of 3
            // days with 5 exercises each give 30 inserts, and the view then reports total 5 for
            // each of the 6 (plan_id, day_id) pairs.
            for (com.fentavan.cardio.models.Plan plan: CardioDataSource.getInstance().getPlanData().getPlans()) {
                for(com.fentavan.cardio.models.Day day : plan.getDays()) {

                    for (com.fentavan.cardio.models.Exercise exercise : day.getExercises()) {

                        // The row is built without an id, so plan_exercise's autoincrement key
                        // assigns one on insert.
                        app.tracker.entities.PlanExercise data = new app.tracker.entities.PlanExercise(plan.getId(),day.getId(),exercise.getId(),exercise.getTitleId(), exercise.getStatus(), exercise.getReps());
                        planExerciseDao.insert(data);
                    }
                }
            }
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // The schema declares no foreign keys, so this insert order is not required by any
            // constraint.
            populatePlanExercises();
            populateCategories();
            populateExerciseDetails();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread only after all three populate steps have returned; an
            // exception in doInBackground means this is never reached and the flag stays false.
            prefs.putBoolean("is_app_first_run", true);
        }
    }
}
