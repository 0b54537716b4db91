/*
 * Finds the home layout's views and fills FragmentHomeBinding. The public constructor walks the
 * root once through mapBindings, using sViewsWithIds to put each view in a fixed slot, then the
 * private constructor casts the slots into the typed fields. The binding has no variables, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears it.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.stx.xhb.androidx.XBanner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each slot number is the array index cast in the private constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.layout_active, 2);
        sViewsWithIds.put(R.id.iv_active, 3);
        sViewsWithIds.put(R.id.tv_active_time, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.btn_add_app, 6);
        sViewsWithIds.put(R.id.layout_password, 7);
        sViewsWithIds.put(R.id.layout_change_icon, 8);
        sViewsWithIds.put(R.id.tv_shortcut, 9);
        sViewsWithIds.put(R.id.layout_phone_protect, 10);
        sViewsWithIds.put(R.id.layout_private_space, 11);
        sViewsWithIds.put(R.id.layout_hide_tasks, 12);
        sViewsWithIds.put(R.id.layout_tutorial, 13);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus 13 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (XBanner) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3],
            (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (View) bindings[7],
            (View) bindings[8], (TextView) bindings[9], (View) bindings[10], (View) bindings[11],
            (View) bindings[12], (View) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the framework to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
