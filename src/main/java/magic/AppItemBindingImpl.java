/*
 * Binds a grid tile. setItem stores the item and sets a dirty bit, and the data-binding framework
 * later runs executeBindings, which shows either the add picture and label or the app's bitmap and
 * name. mDirtyFlags, guarded by the binding's own lock, records that a pass is pending:
 * hasPendingBindings reads it and executeBindings clears it before it reads the item.
 */
package magic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.data.AppItemEx;

public class AppItemBindingImpl extends AppItemBinding {
    /**
     * Starts at -1, with every bit set, so a new binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and collects 3 views by slot: the root at 0, the
        // icon at 1 and the name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppIconView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        iconView.setTag(null);
        nameText.setTag(null);
        // Ties this binding to the root view so the framework can find it later from that view.
        setRootTag(root);
        // Forces a first pass even before setItem; with no item, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void setItem(AppItemEx item) {
        mItem = item;
        synchronized (this) {
            // OR keeps any bit already set by invalidateAll.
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
            // Replaces the flags rather than OR-ing them; any nonzero value makes the next pass
            // redo the whole tile.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generic setter binds no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is a plain object that is never registered for changes, so no field change can
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are touched, so a setItem arriving during this pass leaves
            // a new pending bit instead of being lost.
            mDirtyFlags = 0;
        }
        AppItemEx item = mItem;
        // With no item the views keep whatever they showed last.
        if (item == null) {
            return;
        }
        // The add tile shows the add picture and label; an app its icon and name.
        if (item.isAddIcon()) {
            iconView.setImageResource(R.drawable.home_add_icon);
            TextViewBindingAdapter.setText(nameText, nameText.getResources().getString(R.string.home_add_tile));
        } else {
            // A null bitmap clears the image, so a recycled tile doesn't keep the previous app's
            // icon.
            if (item.getAppIcon() != null) {
                iconView.setImageBitmap(item.getAppIcon());
            } else {
                iconView.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(nameText, item.getAppName());
        }
    }
}
