/*
 * Exposes two bindings of included layouts and two views as public final fields, set once by the
 * protected constructor from what a subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerMainBinding extends ViewDataBinding {
    public final ToolbarContentBinding appBarMain;
    public final DrawerLayout drawerLayout;
    /**
     * Typed as NavigationDrawerBinding, not SettingsBinding. The cast in the subclass must use this
     * same type.
     */
    public final NavigationDrawerBinding navigationDrawer;
    public final NavigationView navigationView;
    /**
     * The two nested bindings arrive already built. The subclass passes 2 as _localFieldCount, one
     * observed slot for each nested binding.
     */
    protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ToolbarContentBinding appBarMain, DrawerLayout drawerLayout,
                                NavigationDrawerBinding navigationDrawer, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navigationDrawer = navigationDrawer;
        this.navigationView = navigationView;
    }
}
