/*
 * Wraps an inflated activity_main root. mapBindings fills a three-slot array: slot 0 holds the
 * root, and slots 1 and 2 hold the views that sViewsWithIds lists. The private constructor casts
 * each slot into its field. With no variables or observed fields, each binding hook does nothing
 * or returns false.
 */
package net.tornevan.wakening.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import net.tornevan.wakening.R;

/** The binding of layout activity_main: its views by id; the layout binds no expressions. */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.navView, 2);
    }

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NavigationView navView;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because this binding observes no fields.
        super(bindingComponent, root, 0);
        drawerLayout = (DrawerLayout) bindings[0];
        toolbar = (Toolbar) bindings[1];
        navView = (NavigationView) bindings[2];
        // Clears the layout tag that DataBinderMapperImpl matched on the root.
        drawerLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
