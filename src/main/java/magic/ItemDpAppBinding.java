/*
 * Holds the app row's container, icon and name views plus the two variables. ItemDpAppBindingImpl
 * supplies the views and implements the setters, while the getters just return the stored fields.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.AppItemEx;

/** Binding for R.layout.item_dp_app: a cloned app's row; variables item and selectedIndex. */
public abstract class ItemDpAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    protected AppItemEx mItem;
    /**
     * Stored by setSelectedIndex; nothing in the binding draws from it.
     */
    protected int mSelectedIndex;

    /**
     * containerLayout is the row's root view, taken from slot 0.
     */
    protected ItemDpAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable AppItemEx item);

    public AppItemEx getItem() {
        return mItem;
    }

    public abstract void setSelectedIndex(int selectedIndex);

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
