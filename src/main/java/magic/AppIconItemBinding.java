/*
 * Binding for an app-icon item that maps eight views from the root into slots 0 to 7. The private
 * constructor passes seven of them to BaseDataBinding and keeps the root ConstraintLayout in slot
 * 0 itself. A single dirty bit drives rebinding: invalidateAll sets it and requests a rebind, and
 * executeBindings clears the flags under the lock. If bit 1 was set, executeBindings writes the
 * default text into tvLabel, while variables and observed fields are ignored.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.origin.uilibrary.lihang.ShadowLayout;

public class AppIconItemBinding extends BaseDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AppIconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 2 to 7 come from the ids in sViewsWithIds, while slots 0 and 1 are not listed
        // there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 set in the constructor, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 1 replaces any other bits, and bit 1 is the only one
            // executeBindings reads.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock, so an invalidateAll that lands
            // after this block is kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, DefaultValues.getDefaultText());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    private AppIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShadowLayout) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit, and invalidateAll below then overwrites it with 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the layout tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor: 2 and 3 are
        // TextViews, 4 and 5 ImageViews, 6 the RecyclerView and 7 the ShadowLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.img_toggle, 5);
        sViewsWithIds.put(R.id.rv_app_icon, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }
}
