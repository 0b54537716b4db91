/*
 * Binds a layout whose root is a ConstraintLayout. It finds that root, a TitleTopView and eleven
 * id-bearing views in the inflated tree, and passes all but the root to ToolsBindingBase. The
 * constructor maps the views, clears their binding tags, registers the binding on the root and
 * calls invalidateAll. invalidateAll sets the single dirty bit and asks the library for a rebind.
 * executeBindings later reads and clears the flags and, when that bit is set, calls
 * DataBindingAdapters.setMarginTopNum on the title view with 0. No variables or observable fields
 * take part.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

public class ActivityToolsBinding extends ToolsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1 are absent
        // because the root and the title view are found by their binding tags instead.
        sViewsWithIds.put(R.id.tv_label_one, 2);
        sViewsWithIds.put(R.id.tv_label_one_right, 3);
        sViewsWithIds.put(R.id.box_vip, 4);
        sViewsWithIds.put(R.id.btn_app_hide, 5);
        sViewsWithIds.put(R.id.btn_hide_task, 6);
        sViewsWithIds.put(R.id.btn_protect_phone_info, 7);
        sViewsWithIds.put(R.id.btn_hide_task1, 8);
        sViewsWithIds.put(R.id.banner_box_vip, 9);
        sViewsWithIds.put(R.id.tv_label_two, 10);
        sViewsWithIds.put(R.id.tv_label_two_right, 11);
        sViewsWithIds.put(R.id.rv_tools, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty before the first invalidateAll
     * call.
     */
    private long mDirtyFlags = -1L;
    public ActivityToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index 0 through 12 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type according to the table above, e.g. bindings[12] is
        // rv_tools as a RecyclerView and bindings[1] is the tagged title view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TitleTopView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, so the views' tag slots are left
        // empty.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    // true while there are unapplied dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id and stores nothing.
        return true;
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a concurrent invalidateAll is either
            // applied now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // invalidateAll sets only bit 0x1, and the initial -1 also contains it, so the first pass
        // applies the margin call.
        if ((dirtyFlags & 0x1L) != 0) {

                    DataBindingAdapters.setMarginTopNum(this.titleText, 0);
        }
    }
}
