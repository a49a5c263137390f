/*
 * Tests of the plan flow: workout tab, plan days grid, a day's exercise list, and the exercise
 * detail dialog, together with progress counts and reset, all checked against the Room database.
 * Some tests launch the app and follow each queued start with follow(). Others seed the database
 * with seeded(), set the plan and day in PrefsManager, and build the screen directly. Database
 * reads and writes go through inBackground, using raw SQL in execute and query, so expected values
 * come straight from the tables. laidOut must run before any ViewHolder is read, because only
 * laid-out positions have holders.
 */
package com.fentavan.cardio.views.activities;

import static com.fentavan.cardio.TestSupport.idleUntil;
import static com.fentavan.cardio.TestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.database.AppDatabase;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.databinding.ProgressCardBaseBinding;
import app.ui.adapters.ExerciseAdapter;
import utils.AppUtils;

/**
 * Workout tab -> plan days -> a day's exercises -> exercise details, and the days' progress and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanJobTest {

    @Test
    public void intermediateCardListsItsDaysAndDayThreeListsThatDaysExercises() throws Exception {
        MainActivity main = StartAppTest.launch();
        // The intermediate plan card on the workout page starts the days screen.
        main.findViewById(R.id.intermediate_plan).performClick();

        PlanExerciseDaysActivity days = follow(PlanExerciseDaysActivity.class);
        // The plan has 28 days, and laying out all 28 makes every day card's holder available.
        RecyclerView grid = laidOut(days.findViewById(R.id.rv_days), 28);
        assertEquals("Intermediate Plan", text(days, R.id.plan_name));
        // Right after a fresh launch no day is done, so all 28 are left.
        assertEquals("28 days left", text(days, R.id.tv_days_left));
        // Adapter positions start at 0, so position 2 is Day 3.
        assertEquals("Day 3", card(grid, 2).labelText.getText().toString());
        ((ViewGroup) grid.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();

        PlanExerciseListActivity list = follow(PlanExerciseListActivity.class);
        assertEquals("Day 3", list.getSupportActionBar().getTitle());
        // Plan id 2 and day 3 are the intermediate plan's third day. Each row gives two values,
        // title id then reps, so the list holds size/2 exercises.
        List<String> expected = query("SELECT exe_title_id, exe_reps FROM plan_exercise WHERE plan_id=? AND day_id=?", "2", "3");
        RecyclerView exercises = laidOut(list.findViewById(R.id.rv_exercise_list), expected.size() / 2);
        for (int i = 0; i < expected.size() / 2; i++) {
            ExerciseAdapter.ExerciseViewHolder holder = (ExerciseAdapter.ExerciseViewHolder) exercises.findViewHolderForAdapterPosition(i);
            // Even indexes hold title ids, which are shown through AppUtils.formatName. The odd
            // index that follows holds the reps, shown with an x prefix.
            assertEquals(AppUtils.formatName(expected.get(2 * i)), holder.binding.titleText.getText().toString());
            assertEquals("x" + expected.get(2 * i + 1), holder.binding.repsText.getText().toString());
        }

        list.findViewById(R.id.btn_start).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), play.getComponent().getClassName());
        // Start on a plan day opens the player with warm_up set.
        assertTrue(play.getBooleanExtra("warm_up", false));
    }

    @Test
    public void daysLeftAndPercentageCountOnlyDaysWithNoExerciseLeft() throws Exception {
        seeded();
        // Days 1 and 2 become fully done, and below only the lowest-id exercise of day 3 is done.
        execute("UPDATE plan_exercise SET exe_status=1 WHERE plan_id=? AND day_id IN (1, 2)", 2);
        execute("UPDATE plan_exercise SET exe_status=1 WHERE id=(SELECT min(id) FROM plan_exercise WHERE plan_id=? AND day_id=3)", 2);
        // suggested_plan selects the plan that the days screen shows.
        PrefsManager.getInstance().putInt("suggested_plan", 2);

        PlanExerciseDaysActivity days = Robolectric.buildActivity(PlanExerciseDaysActivity.class).setup().get();
        RecyclerView grid = laidOut(days.findViewById(R.id.rv_days), 28);
        // Only days 1 and 2 count as done: 28 - 2 = 26, and the partly done day 3 is still left.
        assertEquals("26 days left", text(days, R.id.tv_days_left));
        assertEquals("8.0%", text(days, R.id.tv_days_percentage));
        // A card's progress is 1 only when every exercise of that day is done, so day 1 shows 1
        // and the partly done day 3 shows 0.
        assertEquals(1, card(grid, 0).progressBar.getProgress());
        assertEquals(0, card(grid, 2).progressBar.getProgress());

        // Marks all of plan 2 done. A new activity instance reads that state on creation.
        execute("UPDATE plan_exercise SET exe_status=1 WHERE plan_id=?", 2);
        PlanExerciseDaysActivity done = Robolectric.buildActivity(PlanExerciseDaysActivity.class).setup().get();
        laidOut(done.findViewById(R.id.rv_days), 28);
        assertEquals("All days completed!", text(done, R.id.tv_days_left));
        assertEquals("100.0%", text(done, R.id.tv_days_percentage));
    }

    @Test
    public void resetAsksFirstThenSetsEveryExerciseUndone() throws Exception {
        seeded();
        // Both plans 1 and 2 get done rows, so the reset has rows to clear in more than one plan.
        execute("UPDATE plan_exercise SET exe_status=1 WHERE plan_id IN (1, ?)", 2);
        String doneCount = "SELECT count(*) FROM plan_exercise WHERE exe_status=?";
        String before = query(doneCount, "1").get(0);
        PlanExerciseDaysActivity days = Robolectric.buildActivity(PlanExerciseDaysActivity.class).setup().get();

        days.findViewById(R.id.reset_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Are You Sure to clear workout data?", ((TextView) ask.findViewById(R.id.exit_text)).getText().toString());
        // No closes the dialog and leaves every done flag as it was.
        ask.findViewById(R.id.dialog_no).performClick();
        assertFalse(ask.isShowing());
        assertEquals(before, query(doneCount, "1").get(0));

        days.findViewById(R.id.reset_button).performClick();
        // The same dialog object shows again after the second reset click, so its Yes can be
        // clicked directly.
        ask.findViewById(R.id.dialog_yes).performClick();
        assertFalse(ask.isShowing());
        // The toast comes at once, but the clearing runs in the background, so the count of done
        // rows is polled until it reaches 0.
        assertEquals("Data Clear", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> "0".equals(uncheckedQuery(doneCount, "1").get(0)));
    }

    @Test
    public void cardioCardListsEveryExerciseOnce() throws Exception {
        MainActivity main = StartAppTest.launch();
        // The cardio card opens the exercise list with warm_up set, its own title, and no Start
        // button.
        main.findViewById(R.id.all_exercises1).performClick();

        PlanExerciseListActivity list = follow(PlanExerciseListActivity.class);
        assertTrue(list.getIntent().getBooleanExtra("warm_up", false));
        assertEquals("Cardio Exercises", list.getSupportActionBar().getTitle());
        assertEquals(View.GONE, list.findViewById(R.id.btn_start).getVisibility());
        // The number of distinct exercise ids above 0 is the number of cards expected, one for
        // each exercise.
        int distinct = query("SELECT DISTINCT exe_id FROM plan_exercise WHERE exe_id>?", "0").size();
        RecyclerView exercises = laidOut(list.findViewById(R.id.rv_exercise_list), distinct);
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < distinct; i++) {
            ExerciseAdapter.ExerciseViewHolder holder = (ExerciseAdapter.ExerciseViewHolder) exercises.findViewHolderForAdapterPosition(i);
            // HashSet.add returns false for a title already seen, so a repeated exercise fails
            // here.
            assertTrue(names.add(holder.binding.titleText.getText().toString()));
        }
        // The adapter holds no items beyond the distinct count.
        assertEquals(distinct, exercises.getAdapter().getItemCount());

        // The detail shown for the last card is that card's exercise.
        ExerciseAdapter.ExerciseViewHolder last = (ExerciseAdapter.ExerciseViewHolder) exercises.findViewHolderForAdapterPosition(distinct - 1);
        last.itemView.performClick();
        assertEquals(last.binding.titleText.getText().toString(), text(detail(list).getView(), R.id.exe_title_play));
    }

    @Test
    public void exerciseOpensADialogWithItsOwnTitleDescriptionAndImage() throws Exception {
        seeded();
        PrefsManager.getInstance().putInt("suggested_plan", 2);
        PrefsManager.getInstance().setSelectedDay(3);
        PrefsManager.getInstance().putInt("layout_selected", 1);
        // The fifth exercise of day 3 is taken as the row with the day's lowest id plus 4, joined
        // to its description.
        List<String> fifth = query("SELECT plan_exercise.exe_title_id, exe_description FROM plan_exercise"
                + " INNER JOIN exercise_detail ON plan_exercise.exe_id=exercise_detail.exe_id"
                + " WHERE plan_exercise.id=(SELECT min(id) + 4 FROM plan_exercise WHERE plan_id=? AND day_id=3)", "2");

        PlanExerciseListActivity list = Robolectric.buildActivity(PlanExerciseListActivity.class).setup().get();
        // Five laid-out items are enough for position 4 to have a holder.
        RecyclerView exercises = laidOut(list.findViewById(R.id.rv_exercise_list), 5);
        exercises.findViewHolderForAdapterPosition(4).itemView.performClick();

        DialogFragment dialog = detail(list);
        assertEquals(AppUtils.formatName(fifth.get(0)), text(dialog.getView(), R.id.exe_title_play));
        // The description is stored as HTML, and the dialog shows its Html.fromHtml text.
        assertEquals(Html.fromHtml(fifth.get(1)).toString(), text(dialog.getView(), R.id.play_exercise_detail));
        ImageView image = dialog.getView().findViewById(R.id.image_animations);
        // The animation image is set after loading, so the test polls until a drawable appears.
        idleUntil(() -> image.getDrawable() != null);

        dialog.getView().findViewById(R.id.iv_cancel).performClick();
        // Idling lets the dismiss transaction commit before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    /** The database seeded by the app's own first open, as a test that starts a screen directly finds it. */
    private static void seeded() throws Exception {
        // Resetting the singletons makes a new database instance. Any DAO query opens it, which
        // runs the app's first-open seeding, and the wait ends once is_app_first_run reads true.
        TestSupport.resetAppSingletons();
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        inBackground(() -> database.planExerciseDao().getStatistics(1, 1));
        idleUntil(() -> PrefsManager.getInstance().getBoolean("is_app_first_run"));
    }

    private static void execute(String sql, Object... args) throws Exception {
        inBackground(() -> {
            // Runs raw SQL with bound arguments on the writable database, off the main thread like
            // the other database calls here.
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(sql, args);
            return null;
        });
    }

    /** Every column of every row, in order, as text. */
    private static List<String> query(String sql, String... args) throws Exception {
        return inBackground(() -> {
            List<String> values = new ArrayList<>();
            // try-with-resources closes the cursor. Values come row by row, so two rows of two
            // columns give row1col1, row1col2, row2col1, row2col2.
            try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).query(sql, args)) {
                while (cursor.moveToNext()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        values.add(cursor.getString(i));
                    }
                }
            }
            return values;
        });
    }

    /**
     * For lambdas passed to idleUntil, which cannot throw checked exceptions, a query failure is
     * rethrown as an AssertionError so that it fails the test.
     */
    private static List<String> uncheckedQuery(String sql, String... args) {
        try {
            return query(sql, args);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity of that class that the app asked for last, as Android would. */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent next;
        do {
            // Skips queued starts of other classes, such as a premium screen, and ends at the
            // first match or at null when the queue runs out.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getSimpleName() + " not started", next);
        // Building with the intent hands its extras, such as warm_up, to the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the list's items and lays it out tall enough to hold the first count of them. */
    private static RecyclerView laidOut(RecyclerView list, int count) throws InterruptedException {
        // Items load in the background, so the test waits until the adapter has at least count of
        // them.
        idleUntil(() -> list.getAdapter().getItemCount() >= count);
        shadowOf(Looper.getMainLooper()).idle();
        // 400 px per item at an exact width of 1000 gives every one of the count items room to be
        // laid out.
        int height = View.MeasureSpec.makeMeasureSpec(count * 400, View.MeasureSpec.EXACTLY);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), height);
        list.layout(0, 0, 1000, count * 400);
        return list;
    }

    private static ProgressCardBaseBinding card(RecyclerView grid, int position) {
        // Returns the data binding already attached to the card's item view.
        return DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    private static DialogFragment detail(PlanExerciseListActivity list) {
        // Idling first commits the pending show transaction, so that the fragment can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("WarmUpDialogFragment");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
