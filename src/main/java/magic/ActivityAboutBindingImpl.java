/*
 * Finds the about screen's seven views by id and hands them to the base. There are no variables or
 * observables, so binding only clears the dirty flag, and a rebind changes no view.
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

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The value -1 makes hasPendingBindings return true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.sv_one, 4);
        sViewsWithIds.put(R.id.sv_two, 5);
        sViewsWithIds.put(R.id.sv_three, 6);
        sViewsWithIds.put(R.id.sv_four, 7);
    }

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root at 0, then the ids mapped to 1 through 7 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SettingItemView) bindings[4]
            , (SettingItemView) bindings[5]
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
}
