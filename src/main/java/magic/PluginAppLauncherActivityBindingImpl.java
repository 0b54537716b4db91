/*
 * Finds the launcher screen's three views by id and passes them, typed, to
 * PluginAppLauncherActivityBinding. It has no variables, so nothing is ever pending and
 * executeBindings does nothing; any code that fills these views sets them directly.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

public class PluginAppLauncherActivityBindingImpl extends PluginAppLauncherActivityBinding {
    /**
     * Maps ids to slots: launcher_icon fills slot 1, launcher_icon2 slot 2 and launcher_name slot
     * 3, matching the casts below. Slot 0 is left for the tagged root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.launcher_icon, 1);
        sViewsWithIds.put(R.id.launcher_icon2, 2);
        sViewsWithIds.put(R.id.launcher_name, 3);
    }

    public PluginAppLauncherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PluginAppLauncherActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
