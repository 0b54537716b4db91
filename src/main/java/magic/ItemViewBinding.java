/*
 * Wraps a row root in the binding type, with no views mapped and no variables. Every override is
 * empty or returns false, so executePendingBindings has nothing to run.
 */
package magic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of a plain row layout with no variables: the adapter reads its views by id. */
public class ItemViewBinding extends ViewDataBinding {
    public ItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // setRootTag attaches the binding to the root so it can be fetched from the view later.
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
