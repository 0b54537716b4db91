/*
 * Ties the dialog's two option TextViews to selectedType: a value of 0 selects the first, 1
 * selects the second, and any other value selects neither. A change comes in through
 * setSelectedType or through the ObservableInt's own updates; it sets a dirty bit and asks for a
 * rebind. executeBindings then clears the bits and applies the value. Views with ids go to slots 3
 * to 7, while slots 0 to 2 hold the root and the two options, which are found through layout tags.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

public class ActiveDialogBindingImpl extends ActiveDialogBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: selectedType changed (object or value), 0x2: invalidateAll
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_image, 3);
        sViewsWithIds.put(R.id.buy_button, 4);
        sViewsWithIds.put(R.id.countdown_text, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.service_button, 7);
    }

    public ActiveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActiveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
            (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tags that located these views frees those tags for other uses.
        firstOption.setTag(null);
        secondOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectedType(ObservableInt selectedType) {
        // Local field 0 moves its listener from any earlier ObservableInt to this one, so
        // onFieldChange hears its value changes.
        updateRegistration(0, selectedType);
        mSelectedType = selectedType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This starts out true, because the flags begin at -1 and the constructor invalidates.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only slot 0, the selected type, is observed.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A missing ObservableInt reads as 0, so the first option is shown as selected.
        int type = mSelectedType != null ? mSelectedType.get() : 0;
        firstOption.setSelected(type == 0);
        secondOption.setSelected(type == 1);
    }
}
