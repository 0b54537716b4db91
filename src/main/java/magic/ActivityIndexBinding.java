package magic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Index screen binding with no variables. The only thing ever bound is the title view's top
 * margin.
 */
public class ActivityIndexBinding extends IndexBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // index_layout goes in slot 2. Slot 0 is the root and slot 1 the tagged title view, which
        // is why mapBindings is sized 3.
        sViewsWithIds.put(R.id.index_layout, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty before the first invalidateAll
     * call.
     */
    private long mDirtyFlags = -1L;
    public ActivityIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IndexableLayout) bindings[2]
            , (TitleTopView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // After mapping, the binding tags have done their job and are cleared.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
            // Only bit 0 is in use, and setting it requests the whole rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set, although none is stored.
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

        if ((dirtyFlags & 0x1L) != 0) {

                    // Sets the title view's top margin to 0 on every full rebind.
                    DataBindingAdapters.setMarginTopNum(this.titleView, 0);
        }
    }
}
