/*
 * Holds final references to the seven views of a list screen: a swipe-refresh container, a list, a
 * progress bar, bottom navigation and an ad area. The constructor sets them once from the views
 * ListBindingImpl locates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ListBinding extends ViewDataBinding {
  public final FrameLayout adViewBottom;

  public final ConstraintLayout clAd;

  /**
   * Filled from bindings[2], which is mapped from R.id.container.
   */
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Filled from bindings[3], which is mapped from R.id.list.
   */
  public final RecyclerView listView;

  public final BottomNavigationView navigationView;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Every parameter has a different type. Because the Impl casts each argument, swapping two of
   * them in its call fails to compile rather than wiring the wrong view.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewBottom, ConstraintLayout clAd, SwipeRefreshLayout swipeContainer,
      RecyclerView listView, BottomNavigationView navigationView, ProgressBar progressBar,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBottom = adViewBottom;
    this.clAd = clAd;
    this.swipeContainer = swipeContainer;
    this.listView = listView;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.shimmerContainer = shimmerContainer;
  }
}
