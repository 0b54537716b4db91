/*
 * Abstract holder of a VIP detail row's three views. A subclass finds them and passes them to the
 * constructor, which keeps them in final fields.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.item_vip_detail: icon, title and description of a VIP protection. */
public abstract class ItemVipDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView desc;

    /**
     * _localFieldCount counts the observed fields for ViewDataBinding's change tracking.
     */
    protected ItemVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }
}
