/*
 * Maps eleven view ids to slots 1 to 11 of a twelve-slot array, with the root in slot 0, and
 * passes the views to the base in that order. The bindings themselves do nothing: no pending state
 * is kept, invalidateAll and executeBindings are empty, and no variable is accepted.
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
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.view.TitleTopView;

import cn.v8box.transparent.R;

public class ActivityAppDetailBindingImpl extends ActivityAppDetailBinding {
    /**
     * The map is filled once, in the static block below, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_title_top, 1);
        sViewsWithIds.put(R.id.detail_icon, 2);
        sViewsWithIds.put(R.id.detail_name, 3);
        sViewsWithIds.put(R.id.detail_layout_launch, 4);
        sViewsWithIds.put(R.id.detail_layout_vmos, 5);
        sViewsWithIds.put(R.id.detail_protect_status, 6);
        sViewsWithIds.put(R.id.detail_hide_status, 7);
        sViewsWithIds.put(R.id.detail_layout_modify, 8);
        sViewsWithIds.put(R.id.detail_layout_hide_tasks, 9);
        sViewsWithIds.put(R.id.detail_hide_task_status, 10);
        sViewsWithIds.put(R.id.detail_layout_exit, 11);
    }

    public ActivityAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and puts each view with a listed id into its slot. The slot
        // order must match the order of the base constructor's parameters.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityAppDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleTopView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view later.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always returns false, because there are no flags to track.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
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
