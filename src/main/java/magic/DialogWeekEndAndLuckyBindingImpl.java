/*
 * Binds the weekend dialog: it observes the ObservableInt given to setTabIndex and marks one of
 * the two tab texts as selected. Setting a new ObservableInt and changing the value inside it both
 * set a dirty bit and lead to executeBindings, which reads the current value. A missing tab index
 * counts as 0.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

public class DialogWeekEndAndLuckyBindingImpl extends DialogWeekEndAndLuckyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: tabIndex changed (object or value), 0x2: invalidateAll
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the tab texts, have no entry here; as bound views, mapBindings finds them
        // by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.rv_activities, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.tv_vip_agreement, 9);
    }

    public DialogWeekEndAndLuckyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, for the root, the two tab texts and the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogWeekEndAndLuckyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 1 reserves local field 0 for tabIndex.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3],
            (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7],
            (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        tvTabFirst.setTag(null);
        tvTabSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTabIndex(ObservableInt tabIndex) {
        // Registers tabIndex as local field 0 and drops the listener on any previous
        // ObservableInt, so later set() calls on it reach onFieldChange.
        updateRegistration(0, tabIndex);
        mTabIndex = tabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            // Replaces rather than ORs the flags; any nonzero value makes the next pass recompute
            // both tabs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only one; returning true tells the framework to schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the value is read, so a change during this pass leaves a new pending bit
        // instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With null or 0 the first tab is selected, and with 1 the second. Any other value, such
        // as 2, leaves both unselected.
        int tab = mTabIndex != null ? mTabIndex.get() : 0;
        tvTabFirst.setSelected(tab == 0);
        tvTabSecond.setSelected(tab == 1);
    }
}
