/*
 * Holds final references to the five views of a pager screen with bottom navigation. The
 * constructor sets them once from views that ViewPagerNavBindingImpl locates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ViewPagerNavBinding extends ViewDataBinding {
  public final FrameLayout adViewBottom;

  public final ConstraintLayout clAd;

  public final BottomNavigationView navigationView;

  /**
   * Filled from bindings[1], which has no id entry in the Impl's table.
   */
  public final ShimmerFrameLayout shimmerContainer;

  public final ViewPager viewPager;

  /**
   * All five parameters have distinct types, so the Impl's casts keep a swapped argument from
   * compiling.
   */
  protected ViewPagerNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewBottom, ConstraintLayout clAd, BottomNavigationView navigationView,
      ShimmerFrameLayout shimmerContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBottom = adViewBottom;
    this.clAd = clAd;
    this.navigationView = navigationView;
    this.shimmerContainer = shimmerContainer;
    this.viewPager = viewPager;
  }
}
