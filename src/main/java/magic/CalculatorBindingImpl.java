/*
 * Builds the calculator binding. A static table maps each view id to its slot in the array that
 * mapBindings fills, and the constructor casts slots 1 to 24 into the typed fields. The layout has
 * no variables or observed fields, so setVariable rejects every id and onFieldChange reports
 * nothing. executeBindings only clears the dirty flags, which keeps the framework's
 * pending-binding checks satisfied.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

public class CalculatorBindingImpl extends CalculatorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings has no include table to follow.
        sIncludes = null;
        // The slot numbers must match the casts in the private constructor. For example,
        // R.id.txt_javab goes to slot 4, which becomes txtJavab; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hs_box, 1);
        sViewsWithIds.put(R.id.horizontal_scroll_expression, 2);
        sViewsWithIds.put(R.id.txt_amaliat, 3);
        sViewsWithIds.put(R.id.txt_javab, 4);
        sViewsWithIds.put(R.id.btn_zero, 5);
        sViewsWithIds.put(R.id.btn_one, 6);
        sViewsWithIds.put(R.id.btn_two, 7);
        sViewsWithIds.put(R.id.btn_three, 8);
        sViewsWithIds.put(R.id.btn_four, 9);
        sViewsWithIds.put(R.id.btn_five, 10);
        sViewsWithIds.put(R.id.btn_six, 11);
        sViewsWithIds.put(R.id.btn_seven, 12);
        sViewsWithIds.put(R.id.btn_eight, 13);
        sViewsWithIds.put(R.id.btn_nine, 14);
        sViewsWithIds.put(R.id.btn_dot, 15);
        sViewsWithIds.put(R.id.btn_clear, 16);
        sViewsWithIds.put(R.id.btn_open_paren, 17);
        sViewsWithIds.put(R.id.btn_close_paren, 18);
        sViewsWithIds.put(R.id.btn_plus, 19);
        sViewsWithIds.put(R.id.btn_minus, 20);
        sViewsWithIds.put(R.id.btn_multiply, 21);
        sViewsWithIds.put(R.id.btn_divide, 22);
        sViewsWithIds.put(R.id.btn_backspace, 23);
        sViewsWithIds.put(R.id.btn_equals, 24);
    }

    public CalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 plus the 24 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (HorizontalScrollView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (Button) bindings[22]
            , (Button) bindings[23]
            , (Button) bindings[24]
            );
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so the framework can find it later from that view.
        setRootTag(root);
        // Schedules the first pass, which here only clears the flags.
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
            // A single bit is enough, because there is only one thing to redo and any nonzero
            // value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered (the count passed up is 0), so no change notifications arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flags and leaves the views as
            // inflated.
            mDirtyFlags = 0;
        }
    }
}
