/*
 * Loads the seed JSON once and hands out its plan, category and exercise detail lists. On the
 * first call, getInstance parses the asset with Gson into a new CardioDataSource and caches it.
 * Later calls return the same object without reading the file again.
 */
package app.tracker.prefs;

import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.models.Plan;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.tracker.entities.Category;
import app.tracker.entities.ExerciseDetail;

/**
 * The seed data that AppDatabase inserts on its first open: the plans with their days and
 * exercises, the categories and the exercise details, read with Gson from assets/cardio_data.json.
 */
public class CardioDataSource {
    private static CardioDataSource instance;
    private PlanData planData;
    private List<Category> categories;
    private List<ExerciseDetail> exerciseDetails;

    /**
     * Synchronized so that concurrent first calls parse the file only once.
     */
    public static synchronized CardioDataSource getInstance() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(CardioApplication.getAppContext().getAssets().open("cardio_data.json"), StandardCharsets.UTF_8)) {
                instance = new Gson().fromJson(reader, CardioDataSource.class);
            } catch (IOException e) {
                // A read failure becomes an unchecked exception and leaves instance null, so the
                // next call tries the file again.
                throw new IllegalStateException("cardio_data.json cannot be read", e);
            }
        }
        return instance;
    }

    public PlanData getPlanData() {
        return planData;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<ExerciseDetail> getExerciseDetails() {
        return exerciseDetails;
    }

    /**
     * Mirrors the nested JSON object that holds the plan list; Gson fills plans by field name.
     */
    public static class PlanData {
        private List<Plan> plans;

        public List<Plan> getPlans() {
            return plans;
        }
    }
}
