/*
 * Binds an offer row whose two text views are found by their binding tags rather than by ids.
 * setItem stores the offer, sets a dirty bit and requests a rebind. executeBindings then clears
 * the bits and writes title and price from whatever mItem holds at that moment.
 */
package magic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.droidplugindemo.data.WeekEndAndLuckyBean;

public class WeekEndAndLuckyItemBindingImpl extends WeekEndAndLuckyItemBinding {
    /**
     * setItem sets bit 0x1 and invalidateAll sets 0x2; any nonzero value means a rebind is
     * pending. executeBindings ignores which bit is set and rewrites both texts.
     */
    private long mDirtyFlags = -1L;

    public WeekEndAndLuckyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so slots 1 and 2 are filled only from the views' binding tags,
        // which the next constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private WeekEndAndLuckyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(WeekEndAndLuckyBean item) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        WeekEndAndLuckyBean item = mItem;
        TextViewBindingAdapter.setText(titleText, item != null ? item.getTitle() : null);
        // A price of 30 shows as ¥30; a null item leaves both views with null text.
        TextViewBindingAdapter.setText(priceText, item != null ? "¥" + item.getPrice() : null);
    }
}
