/*
 * Holds the promotion dialog's views from its layout and the ObservableInt that chooses the
 * selected option. bind attaches to a dialog_active view that is already inflated and casts the
 * binding that data binding returns for it. The subclass decides what selectedType does to the
 * views.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

/** Binding for R.layout.dialog_active (R.layout.H1): the promotion dialog; selectedType marks the option. */
public abstract class ActiveDialogBinding extends ViewDataBinding {
    @NonNull public final TextView firstOption;
    @NonNull public final TextView secondOption;
    @NonNull public final ImageView showImage;
    @NonNull public final ImageView buyButton;
    @NonNull public final TextView countdownText;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView serviceButton;

    /**
     * This is null until setSelectedType is called.
     */
    protected ObservableInt mSelectedType;

    protected ActiveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstOption, TextView secondOption, ImageView showImage, ImageView buyButton,
            TextView countdownText, TextView closeButton, TextView serviceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.showImage = showImage;
        this.buyButton = buyButton;
        this.countdownText = countdownText;
        this.closeButton = closeButton;
        this.serviceButton = serviceButton;
    }

    /**
     * This is the layout's only variable. Implementations listen to it, so later changes to its
     * value also reach the views.
     */
    public abstract void setSelectedType(ObservableInt selectedType);

    public static ActiveDialogBinding bind(View view) {
        return (ActiveDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_active);
    }
}
