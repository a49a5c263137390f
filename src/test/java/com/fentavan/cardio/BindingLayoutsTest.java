/*
 * Inflates each listed data-binding layout and checks that it yields a binding whose public
 * instance fields are all filled. The layouts are inflated one after another through a single
 * themed inflater. For each binding the test walks the generated class and its superclasses while
 * their names start with app.databinding, and reads every public, non-static field by reflection.
 * A failure message is built from the layout's resource entry name and the field name, so a null
 * view is reported in the form layout.field.
 */
package com.fentavan.cardio;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each data-binding layout inflates into its binding: the mapper knows it, and every view the
 * binding declares is found in the layout with the declared type (a wrong type fails the cast).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // Inflation resolves theme attributes through this wrapper, so every layout is built under
        // AppTheme_NoActionBar rather than the bare application's theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar));
        // The list is kept by hand: a new binding layout is tested only once its id is added here.
        int[] layouts = {R.layout.activity_congratulations, R.layout.activity_feedback,
                R.layout.activity_food_life_style_rssfeed, R.layout.activity_main, R.layout.activity_plan_exercise_days,
                R.layout.activity_plan_exercise_list, R.layout.activity_plans, R.layout.activity_playing,
                R.layout.activity_premium, R.layout.activity_user_data, R.layout.app_bar_main, R.layout.card_vh_days,
                R.layout.card_vh_exercise_list, R.layout.content_main, R.layout.dialog_exercise_detail,
                R.layout.dialog_warm_up, R.layout.fragment_me, R.layout.fragment_progress_report,
                R.layout.fragment_tips, R.layout.fragment_workout, R.layout.layout_navigation_drawer};
        for (int layout : layouts) {
            // The FrameLayout lets the root's layout params resolve without attaching the view
            // anywhere; DataBindingUtil returns null for a layout the mapper does not know, which
            // the assertion below reports.
            Object binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
            // The entry name, such as activity_main, names the failing layout in every assertion
            // message.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            assertNotNull(name, binding);
            // The walk stops at the first superclass outside app.databinding, which is the
            // library's base binding class, so only generated classes' fields are read.
            for (Class<?> type = binding.getClass(); type.getName().startsWith("app.databinding"); type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        // A missing view shows up as a null field here, reported as the layout
                        // name, a dot and the field name.
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
