/*
 * Holds three views of a data-binding layout as public final fields. The constructor stores them
 * as given and passes the binding component, root and local field count up to ViewDataBinding.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_plugin_app_launcher: the app's icon (twice) and name while it starts. */
public abstract class PluginAppLauncherActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivAppIcon2;
    @NonNull
    public final TextView tvName;

    protected PluginAppLauncherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAppIcon, ImageView ivAppIcon2, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppIcon = ivAppIcon;
        this.ivAppIcon2 = ivAppIcon2;
        this.tvName = tvName;
    }
}
