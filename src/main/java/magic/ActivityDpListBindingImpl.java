/*
 * Builds the list-screen binding: mapBindings walks the root with the id map and fills a five-slot
 * array, and the private constructor hands slots 1 to 4 to the parent's fields. It has no
 * variables or observables, so every update hook does nothing.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.droidplugindemo.view.TitleTopView;

import cn.v8box.transparent.R;

public class ActivityDpListBindingImpl extends ActivityDpListBinding {
    /**
     * Slots 1 to 4 follow the parent constructor's argument order: empty view, list, add button,
     * title; slot 0 is read as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dp_empty, 1);
        sViewsWithIds.put(R.id.dp_recycler, 2);
        sViewsWithIds.put(R.id.dp_add, 3);
        sViewsWithIds.put(R.id.dp_title, 4);
    }

    public ActivityDpListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityDpListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; a cast throws ClassCastException if
        // the layout gives a view another type.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2],
                (Button) bindings[3], (TitleTopView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
