/*
 * Finds the app row's views and draws an AppItemEx into them. setItem stores the item and
 * schedules a rebind, then executeBindings writes the name and picks the icon source. The dirty
 * flag only records that a rebind is pending.
 */
package magic;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.AppItemEx;

import cn.v8box.transparent.R;

public class ItemDpAppBindingImpl extends ItemDpAppBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dp_item_icon, 1);
        sViewsWithIds.put(R.id.dp_item_name, 2);
    }

    public ItemDpAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, and the icon and name in 1 and 2 by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDpAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the layout's root must be a LinearLayout or this cast
        // fails.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable AppItemEx item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // The value is only stored: no rebind is requested, and executeBindings does not read it.
        mSelectedIndex = selectedIndex;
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
        return false;
    }

    /** The app's name, and its icon from the bitmap or else the saved icon file. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null item clears the name and, through setImageURI(null), the icon.
        AppItemEx item = mItem;
        nameText.setText(item == null ? null : item.getAppName());
        // A loaded bitmap wins; otherwise the stored icon string is parsed as a URI.
        if (item != null && item.getAppIcon() != null) iconImage.setImageBitmap(item.getAppIcon());
        else iconImage.setImageURI(item == null || item.getIconUri() == null ? null : Uri.parse(item.getIconUri()));
    }
}
