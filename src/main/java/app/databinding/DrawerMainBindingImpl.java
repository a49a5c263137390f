package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.workoutapps.cardio.training.app.R;

public class DrawerMainBindingImpl extends DrawerMainBinding {

    /**
     * Describes the two nested layouts. There is no id map, so every slot is filled either by the
     * root's children or by these includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4, the same slot count that is passed to mapBindings() in the constructor.
        sIncludes = new IncludedLayouts(4);
        // The include under parent slot 0 lands in slot 2, which is read back as appBarMain.
        sIncludes.setIncludes(
            0, new String[]{"app_bar_main"}, new int[]{2}, new int[]{R.layout.app_bar_main});
        // The include under parent slot 1 lands in slot 3, which is read back as navigationDrawer.
        sIncludes.setIncludes(
            1, new String[]{"layout_navigation_drawer"}, new int[]{3}, new int[]{R.layout.layout_navigation_drawer});
        sViewsWithIds = null;
    }

    public DrawerMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DrawerMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, where the other bindings pass 0.
        super(bindingComponent, root, 2
            , (ToolbarContentBinding) bindings[2]
            , (DrawerLayout) bindings[0]
            , (NavigationDrawerBinding) bindings[3]
            , (NavigationView) bindings[1]
        );
        // setContainedBinding() is called once for each of the two nested bindings, and for nothing else.
        setContainedBinding(this.appBarMain);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.navigationDrawer);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Unlike the single-layout bindings, executeBindings() also hands each nested binding to executeBindingsOn() after
        // clearing its own flags.
        executeBindingsOn(appBarMain);
        executeBindingsOn(navigationDrawer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked outside the lock. Pending changes in either one count as
        // pending here too.
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        if (navigationDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the included appBarMain and navigationDrawer; fieldId 0 (_all)
        // means any change.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x8, then repeats invalidateAll() on both nested bindings before requestRebind(). Because of this,
            // appBarMain and navigationDrawer must be non-null by the time the constructor reaches
            // invalidateAll().
            mDirtyFlags = 0x8L;
        }
        appBarMain.invalidateAll();
        navigationDrawer.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
