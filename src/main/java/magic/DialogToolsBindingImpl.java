/*
 * Builds the tools dialog binding. A static table maps nine view ids to slots 1 to 9 of the array
 * that mapBindings fills, and the constructor casts each slot into its typed field. The layout
 * binds no variables and observes nothing, so executeBindings only clears the dirty flags that
 * hasPendingBindings reports.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

public class DialogToolsBindingImpl extends DialogToolsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor; slot 0, the root, needs no
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tools_list, 1);
        sViewsWithIds.put(R.id.regular_price_view, 2);
        sViewsWithIds.put(R.id.regular_tip_view, 3);
        sViewsWithIds.put(R.id.promo_layout, 4);
        sViewsWithIds.put(R.id.hour_text, 5);
        sViewsWithIds.put(R.id.minute_text, 6);
        sViewsWithIds.put(R.id.second_text, 7);
        sViewsWithIds.put(R.id.action_text, 8);
        sViewsWithIds.put(R.id.cancel_text, 9);
    }

    public DialogToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, for the root plus the nine ids, with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
            (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so the framework can find it later from that view.
        setRootTag(root);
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
            // One bit is enough, because any nonzero value just means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for changes, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass changes nothing but the flags.
            mDirtyFlags = 0;
        }
    }
}
