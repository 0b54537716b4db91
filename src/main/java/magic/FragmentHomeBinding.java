/*
 * Holds the home screen's views as final fields so fragment code can reach them without
 * findViewById: a banner, a promotion frame with its image and time, the app list, an add button
 * and several entry rows. It has no layout variables. FragmentHomeBindingImpl finds the views and
 * passes them to the constructor once.
 */
package magic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;

/** Binding for R.layout.fragment_home: banner, promotion entry, app grid and tiles. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull public final XBanner banner;
    @NonNull public final FrameLayout layoutActive;
    @NonNull public final ImageView ivActive;
    @NonNull public final TextView tvActiveTime;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView btnAddApp;
    @NonNull public final View layoutPassword;
    @NonNull public final View layoutChangeIcon;
    @NonNull public final TextView tvShortcut;
    @NonNull public final View layoutPhoneProtect;
    @NonNull public final View layoutPrivateSpace;
    @NonNull public final View layoutHideTasks;
    @NonNull public final View layoutTutorial;

    /**
     * The parameters follow the order of slots 1 to 13 that FragmentHomeBindingImpl reads from its
     * bindings array, so adding a view means changing both places. _localFieldCount is the number
     * of observed fields, and the subclass passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XBanner banner, FrameLayout layoutActive, ImageView ivActive, TextView tvActiveTime,
            RecyclerView recyclerView, TextView btnAddApp, View layoutPassword, View layoutChangeIcon,
            TextView tvShortcut, View layoutPhoneProtect, View layoutPrivateSpace, View layoutHideTasks,
            View layoutTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutActive = layoutActive;
        this.ivActive = ivActive;
        this.tvActiveTime = tvActiveTime;
        this.recyclerView = recyclerView;
        this.btnAddApp = btnAddApp;
        this.layoutPassword = layoutPassword;
        this.layoutChangeIcon = layoutChangeIcon;
        this.tvShortcut = tvShortcut;
        this.layoutPhoneProtect = layoutPhoneProtect;
        this.layoutPrivateSpace = layoutPrivateSpace;
        this.layoutHideTasks = layoutHideTasks;
        this.layoutTutorial = layoutTutorial;
    }
}
