/*
 * Data-binding base for the activity_album_list layout, holding its five views as public final
 * fields. Its static factories either inflate that layout or bind a view already inflated from it.
 * The one-argument bind and inflate forms pass DataBindingUtil's default component to the
 * deprecated component-taking forms. Those forms call ViewDataBinding.bind or inflateInternal with
 * the layout id and cast the result to this type, while subclasses carry the actual binding logic
 * through the constructor.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundRelativeLayout;

public abstract class AlbumListActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final GeneralRoundRelativeLayout roundLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TitleTopView titleView;

    @NonNull
    public final TextView tvImport;

    /**
     * The views arrive in a different order than the fields are declared. Keep the argument order
     * as rootLayout, roundLayout, recyclerView, titleView, tvImport.
     */
    public AlbumListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, GeneralRoundRelativeLayout roundLayout, RecyclerView recyclerView, TitleTopView titleView, TextView tvImport) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before this binding's own views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.roundLayout = roundLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvImport = tvImport;
    }

    /**
     * Binding reuses a view that was already inflated from activity_album_list, so the view passed
     * in must come from that layout.
     */
    public static AlbumListActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumListActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (AlbumListActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_album_list);
    }

    @NonNull
    public static AlbumListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumListActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent supplies only layout params, and the caller adds
        // the view.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumListActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (AlbumListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AlbumListActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent and stays detached.
        return (AlbumListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_list, null, false, component);
    }
}
