/*
 * Declares the four views of one icon choice and the AppIconBean shown in them; AppIconBindingImpl
 * finds the views and fills the image and name from the bean.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.AppIconBean;

/** Binding for R.layout.item_app_icon: one launcher icon choice, with its selection marks. */
public abstract class AppIconBinding extends ViewDataBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView nameText;
    @NonNull public final View selectedIcon;
    @NonNull public final ImageView checkIcon;

    /**
     * Set through setItem, which also schedules a rebind; writing the field directly does not
     * redraw the views.
     */
    protected AppIconBean mItem;

    protected AppIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView nameText, View selectedIcon, ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.selectedIcon = selectedIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setItem(AppIconBean item);

    public AppIconBean getItem() {
        return mItem;
    }
}
