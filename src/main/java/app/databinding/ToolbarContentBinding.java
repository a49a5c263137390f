/*
 * Holds a toolbar and the nested binding of the included content layout; MainActivityBinding
 * supplies both and watches the nested one for changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  public final ViewPagerNavBinding contentMain;

  public final Toolbar toolbar;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerNavBinding contentMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }
}
