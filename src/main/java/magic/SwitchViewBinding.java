/*
 * Concrete binding for a layout with a switch and a button. The constructor maps 4 slots of the
 * inflated tree into the superclass's typed fields, clears binding tags and calls invalidateAll,
 * which sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and, when bit 0x1 is set, applies a top margin of 0 to titleTopView, the only bound
 * value.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;
import com.origin.uilibrary.lihang.ShadowLayout;

public class SwitchViewBinding extends ActivityDeepHideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout and slot 1 is titleTopView, both found by binding tags;
        // the switch and the button take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_view, 2);
        sViewsWithIds.put(R.id.btn_view, 3);
    }

    public SwitchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[3]
            , (Switch) bindings[2]
            , (TitleTopView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleTopView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first invalidateAll, because the flags start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no variables, bit 0x1 is the only flag that is ever set.
        if ((dirtyFlags & 0x1L) != 0) {
                DataBindingAdapters.setMarginTopNum(this.titleTopView,0);
        }
    }

}
