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

/**
 * Binding for the dialog_loading layout. Every factory below goes through ViewDataBinding with
 * that layout id.
 */
public abstract class LoadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView message;

    /**
     * The views arrive in a different order than the fields. Keep the argument order as
     * rootLayout, icon, message.
     */
    public LoadingDialogBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.rootLayout = relativeLayout;
        this.icon = imageView;
        this.message = textView;
    }

    public static LoadingDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingDialogBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast expects the view to come from dialog_loading.
        return (LoadingDialogBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_loading);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingDialogBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup supplies only layout params, and the caller adds
        // the view.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LoadingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_loading, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view is returned unattached.
        return (LoadingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_loading, null, false, obj);
    }
}
