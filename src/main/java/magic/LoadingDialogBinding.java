/*
 * Data-binding base for the dialog_loading layout, holding its root, icon and message views. The
 * short bind and inflate forms pass DataBindingUtil's default component to the deprecated
 * component forms. Those forms call ViewDataBinding.bind or inflateInternal with dialog_loading
 * and cast the result to this type.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

public abstract class LoadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView message;

    /**
     * The arguments come as rootLayout, icon, message, which is not the field declaration order,
     * so subclasses must pass the views in this order.
     */
    public LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView icon, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.message = message;
    }

    public static LoadingDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingDialogBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from dialog_loading.
        return (LoadingDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_loading);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent supplies only layout params, and the caller adds
        // the view.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LoadingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the root without parent layout params and
        // detached.
        return (LoadingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }
}
