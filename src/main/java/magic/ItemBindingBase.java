/*
 * Shared base for album tile bindings. It keeps the rounded image container found in the layout
 * and the current bean, which subclasses store through setBean and read when binding.
 */
package magic;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.PrivateFileBean;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundConstraintLayout;

/** Base of PrivateFileItemBinding: the album tile's image box and its bean. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final GeneralRoundConstraintLayout boxImage;

    protected PrivateFileBean mBean;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount, GeneralRoundConstraintLayout boxImage) {
        super(bindingComponent, root, localFieldCount);
        this.boxImage = boxImage;
    }

    public abstract void setBean(PrivateFileBean bean);
}
