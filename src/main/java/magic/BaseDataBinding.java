/*
 * Declares the typed views of the change-icon screen's binding: a ShadowLayout button, two
 * ImageViews, the icon RecyclerView and three TextViews. The generated subclass finds them in the
 * inflated layout and passes them to the constructor, so every field is set once the binding is
 * built.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.origin.uilibrary.lihang.ShadowLayout;

/** Binding for R.layout.activity_change_icon (implemented by AppIconItemBinding): the change-icon screen. */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull public final ShadowLayout btnSure;
    @NonNull public final ImageView imgToggle;
    @NonNull public final ImageView ivAppIcon;
    @NonNull public final RecyclerView rvAppIcon;
    @NonNull public final TextView tvLabel;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTitle;

    /**
     * The arguments are positional, and tvLabel, tvContent and tvTitle share one type, as do
     * imgToggle and ivAppIcon. Swapping two of them here or in the subclass still compiles but
     * wires the wrong view to a field.
     */
    protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout btnSure,
            ImageView imgToggle, ImageView ivAppIcon, RecyclerView rvAppIcon, TextView tvLabel, TextView tvContent,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.imgToggle = imgToggle;
        this.ivAppIcon = ivAppIcon;
        this.rvAppIcon = rvAppIcon;
        this.tvLabel = tvLabel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
