/*
 * Declares the typed views and the item variable of a grid tile's binding. The layout-specific
 * subclass passes in the views found in the inflated layout through the constructor, and turns
 * setItem into view updates.
 */
package magic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.AppItemEx;

/** Binding for R.layout.item_import_app_grid: a home grid tile (an app or the add tile). */
public abstract class AppItemBinding extends ViewDataBinding {
    @NonNull
    public final AppIconView iconView;

    @NonNull
    public final TextView nameText;

    /**
     * The last item given to setItem, read back by getItem and by the subclass when it binds.
     */
    protected AppItemEx mItem;

    protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppIconView iconView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public abstract void setItem(AppItemEx item);

    public AppItemEx getItem() {
        return mItem;
    }
}
