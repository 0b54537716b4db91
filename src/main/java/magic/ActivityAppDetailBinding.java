/*
 * Holds final references to the app detail screen's title bar, its app icon and name, five action
 * rows and three status texts. The subclass passes them all in once, after finding them in the
 * inflated layout. No variables are declared, so nothing here updates the views.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.view.TitleTopView;

/** Binding for R.layout.activity_app_detail: the app, its states and its actions. */
public abstract class ActivityAppDetailBinding extends ViewDataBinding {
    @NonNull
    public final TitleTopView titleTop;
    @NonNull
    public final ImageView imgAppIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final LinearLayout layoutLaunch;
    @NonNull
    public final LinearLayout layoutVmos;
    @NonNull
    public final TextView tvProtectStatus;
    @NonNull
    public final TextView tvHideStatus;
    @NonNull
    public final LinearLayout layoutModify;
    @NonNull
    public final LinearLayout layoutHideTasks;
    @NonNull
    public final TextView tvHideTaskStatus;
    @NonNull
    public final LinearLayout layoutExit;

    /**
     * _localFieldCount is the number of observable slots the base tracks; the subclass passes 0.
     */
    protected ActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleTopView titleTop, ImageView imgAppIcon, TextView tvAppName, LinearLayout layoutLaunch,
            LinearLayout layoutVmos, TextView tvProtectStatus, TextView tvHideStatus, LinearLayout layoutModify,
            LinearLayout layoutHideTasks, TextView tvHideTaskStatus, LinearLayout layoutExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTop = titleTop;
        this.imgAppIcon = imgAppIcon;
        this.tvAppName = tvAppName;
        this.layoutLaunch = layoutLaunch;
        this.layoutVmos = layoutVmos;
        this.tvProtectStatus = tvProtectStatus;
        this.tvHideStatus = tvHideStatus;
        this.layoutModify = layoutModify;
        this.layoutHideTasks = layoutHideTasks;
        this.tvHideTaskStatus = tvHideTaskStatus;
        this.layoutExit = layoutExit;
    }
}
