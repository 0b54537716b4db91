/*
 * Shows one AppIconBean: executeBindings sets iconImage from the bean's icon resource and nameText
 * from its name. setItem stores the bean and flags bit 0x1, invalidateAll sets 0x2, and either
 * schedules a rebind; the bean is not observed, so later changes inside it show only after another
 * setItem.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.data.AppIconBean;

public class AppIconBindingImpl extends AppIconBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are looked up by id; slots 1 and 2 are the image and name read in the
        // constructor.
        sViewsWithIds.put(R.id.selected_icon, 3);
        sViewsWithIds.put(R.id.check_icon, 4);
    }

    public AppIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3],
            (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        iconImage.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(AppIconBean item) {
        mItem = item;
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
            // This replaces the flags with 0x2 rather than adding to them; either value is
            // nonzero, which is all hasPendingBindings tests.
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
        // Returns false since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AppIconBean item = mItem;
        // With a null item the views keep what they showed last.
        if (item != null) {
            iconImage.setImageResource(item.getIcon());
            TextViewBindingAdapter.setText(nameText, item.getName());
        }
    }
}
