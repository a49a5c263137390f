package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.workoutapps.cardio.training.app.R;

public class DrawerMainBindingImpl extends DrawerMainBinding {

    /**
     * Describes the two nested layouts. There is no id map, so every slot is filled either by the
     * root's children or by these includes.
     */
    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized 4, the same slot count that is passed to u() in the constructor.
        includes = new i_2(4);
        // The include under parent slot 0 lands in slot 2, which is read back as appBarMain.
        includes.a(
            0, new String[]{"app_bar_main"}, new int[]{2}, new int[]{R.layout.app_bar_main});
        // The include under parent slot 1 lands in slot 3, which is read back as navigationDrawer.
        includes.a(
            1, new String[]{"layout_navigation_drawer"}, new int[]{3}, new int[]{R.layout.layout_navigation_drawer});
        viewIdMap = null;
    }

    public DrawerMainBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, u(bindingComponent, root, 4, includes, viewIdMap));
    }
    private DrawerMainBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, where the other bindings pass 0.
        super(bindingComponent, root, 2
            , (ToolbarContentBinding) bindings[2]
            , (DrawerLayout) bindings[0]
            , (SettingsBindingBase) bindings[3]
            , (NavigationView) bindings[1]
        );
        // y() is called once for each of the two nested bindings, and for nothing else.
        y(this.appBarMain);
        this.drawerLayout.setTag(null);
        y(this.navigationDrawer);
        this.navigationView.setTag(null);
        z(root);
        r();
    }
    @Override
    protected void i() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Unlike the single-layout bindings, i() also hands each nested binding to k() after
        // clearing its own flags.
        k(appBarMain);
        k(navigationDrawer);
    }
    @Override
    public boolean q() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked outside the lock. Pending changes in either one count as
        // pending here too.
        if (appBarMain.q()) {
            return true;
        }
        if (navigationDrawer.q()) {
            return true;
        }
        return false;
    }
    @Override
    public void r() {
        synchronized(this) {
            // Sets 0x8, then repeats r() on both nested bindings before x(). Because of this,
            // appBarMain and navigationDrawer must be non-null by the time the constructor reaches
            // r().
            dirtyFlags = 0x8L;
        }
        appBarMain.r();
        navigationDrawer.r();
        x();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
