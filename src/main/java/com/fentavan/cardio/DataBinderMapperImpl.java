/*
 * Turns an inflated layout into its generated data binding object. A layout resource id is looked
 * up in a table of small indices, and the root view's tag must equal the "layout/<name>_0" string
 * for that layout before the matching binding class is built. An unknown layout yields null, and a
 * missing or wrong tag throws. The lookups also run the other way, from tag string to layout id
 * and from variable id to variable name. One dependency mapper is declared so the data binding
 * runtime also consults the library's base adapters mapper.
 */
package com.fentavan.cardio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CalendarBindingImpl;
import app.databinding.CongratulationsBindingImpl;
import app.databinding.DrawerMainBindingImpl;
import app.databinding.ExerciseDetailBindingImpl;
import app.databinding.ExerciseListBindingImpl;
import app.databinding.ExerciseStatsBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.NavigationDrawerBindingImpl;
import app.databinding.OnboardingDetailsBinding;
import app.databinding.PlanDetailBinding;
import app.databinding.PlanListBinding;
import app.databinding.PlanProgressBindingImpl;
import app.databinding.PlayBindingImpl;
import app.databinding.ProgressCardBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.ViewPagerNavBindingImpl;
import app.databinding.WarmUpBindingImpl;
import app.databinding.WorkoutInfoBinding;

import com.workoutapps.cardio.training.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal layout indices used below
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  static {
    // Indices run 1 to 21 with no gaps and each one matches a case in the switch of getDataBinder.
    // SparseIntArray.get returns 0 for an absent key, so 0 means a layout this mapper does not
    // handle, which is why numbering starts at 1. A new layout needs an entry here, a case below
    // and a tag in InnerLayoutIdLookup.
    LAYOUT_IDS.put(R.layout.activity_congratulations, 1);
    LAYOUT_IDS.put(R.layout.activity_feedback, 2);
    LAYOUT_IDS.put(R.layout.activity_food_life_style_rssfeed, 3);
    LAYOUT_IDS.put(R.layout.activity_main, 4);
    LAYOUT_IDS.put(R.layout.activity_plan_exercise_days, 5);
    LAYOUT_IDS.put(R.layout.activity_plan_exercise_list, 6);
    LAYOUT_IDS.put(R.layout.activity_plans, 7);
    LAYOUT_IDS.put(R.layout.activity_playing, 8);
    LAYOUT_IDS.put(R.layout.activity_premium, 9);
    LAYOUT_IDS.put(R.layout.activity_user_data, 10);
    LAYOUT_IDS.put(R.layout.app_bar_main, 11);
    LAYOUT_IDS.put(R.layout.card_vh_days, 12);
    LAYOUT_IDS.put(R.layout.card_vh_exercise_list, 13);
    LAYOUT_IDS.put(R.layout.content_main, 14);
    LAYOUT_IDS.put(R.layout.dialog_exercise_detail, 15);
    LAYOUT_IDS.put(R.layout.dialog_warm_up, 16);
    LAYOUT_IDS.put(R.layout.fragment_me, 17);
    LAYOUT_IDS.put(R.layout.fragment_progress_report, 18);
    LAYOUT_IDS.put(R.layout.fragment_tips, 19);
    LAYOUT_IDS.put(R.layout.fragment_workout, 20);
    LAYOUT_IDS.put(R.layout.layout_navigation_drawer, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 4 and builds DrawerMainBindingImpl, while a layout
    // id missing from the table gives 0, skips the whole block and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag gets a RuntimeException, which is kept apart from the
      // IllegalArgumentException thrown below for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. Any other tag, for example
      // "layout/activity_main_1" under case 4, throws with the layout name and the received tag in
      // the message rather than building a binding.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_congratulations_0".equals(tag)) {
            return new CongratulationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_congratulations is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_food_life_style_rssfeed_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_life_style_rssfeed is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_main_0".equals(tag)) {
            return new DrawerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_plan_exercise_days_0".equals(tag)) {
            return new PlanProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_exercise_days is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_plan_exercise_list_0".equals(tag)) {
            return new ExerciseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_exercise_list is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_plans_0".equals(tag)) {
            return new PlanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_playing_0".equals(tag)) {
            return new PlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playing is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_premium_0".equals(tag)) {
            return new SubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_user_data_0".equals(tag)) {
            return new OnboardingDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/card_vh_days_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_vh_days is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/card_vh_exercise_list_0".equals(tag)) {
            return new ExerciseStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_vh_exercise_list is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/content_main_0".equals(tag)) {
            return new ViewPagerNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/dialog_exercise_detail_0".equals(tag)) {
            return new ExerciseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exercise_detail is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/dialog_warm_up_0".equals(tag)) {
            return new WarmUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warm_up is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_me_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_progress_report_0".equals(tag)) {
            return new CalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_report is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_tips_0".equals(tag)) {
            return new WorkoutInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_workout_0".equals(tag)) {
            return new PlanListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_navigation_drawer_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, so callers get null instead of an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Even for a known layout whose first view has a tag, this overload returns null. Its only
    // effect is to throw when that first view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards unboxing. "layout/fragment_me_0" gives R.layout.fragment_me, while an
    // unlisted string such as "layout/fragment_me_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so 6 yields null while 0 yields
    // "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Variable ids as the bindings use them in setVariable and notifyPropertyChanged; 0 is every property.
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 to 5 are dense, so the capacity of 6 holds every entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "progressItem");
      sKeys.put(2, "statsItem");
      sKeys.put(3, "activity");
      sKeys.put(4, "exerciseItem");
      sKeys.put(5, "exerciseSummary");
    }
  }

  /**
   * Keys are exactly the tag strings that getDataBinder compares against, each mapped to the same
   * layout id that LAYOUT_IDS indexes. A tag read from a view can therefore go through getLayoutId
   * and then back into getDataBinder to reach the same case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_congratulations_0", R.layout.activity_congratulations);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_food_life_style_rssfeed_0", R.layout.activity_food_life_style_rssfeed);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_plan_exercise_days_0", R.layout.activity_plan_exercise_days);
      sKeys.put("layout/activity_plan_exercise_list_0", R.layout.activity_plan_exercise_list);
      sKeys.put("layout/activity_plans_0", R.layout.activity_plans);
      sKeys.put("layout/activity_playing_0", R.layout.activity_playing);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/card_vh_days_0", R.layout.card_vh_days);
      sKeys.put("layout/card_vh_exercise_list_0", R.layout.card_vh_exercise_list);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_exercise_detail_0", R.layout.dialog_exercise_detail);
      sKeys.put("layout/dialog_warm_up_0", R.layout.dialog_warm_up);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_progress_report_0", R.layout.fragment_progress_report);
      sKeys.put("layout/fragment_tips_0", R.layout.fragment_tips);
      sKeys.put("layout/fragment_workout_0", R.layout.fragment_workout);
      sKeys.put("layout/layout_navigation_drawer_0", R.layout.layout_navigation_drawer);
    }
  }
}
