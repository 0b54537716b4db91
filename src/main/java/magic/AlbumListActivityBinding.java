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

/**
 * Binding for the activity_album_list layout. Every factory below goes through ViewDataBinding
 * with that layout id.
 */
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
    public AlbumListActivityBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, GeneralRoundRelativeLayout generalRoundRelativeLayout, RecyclerView recyclerView, TitleTopView titleTopView, TextView tvImport) {
        super(obj, view, localFieldCount);
        this.rootLayout = relativeLayout;
        this.roundLayout = generalRoundRelativeLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleTopView;
        this.tvImport = tvImport;
    }

    public static AlbumListActivityBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumListActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast expects the view to come from activity_album_list.
        return (AlbumListActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_album_list);
    }

    @NonNull
    public static AlbumListActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumListActivityBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup supplies only layout params, and the caller adds
        // the view.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumListActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (AlbumListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_album_list, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static AlbumListActivityBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view is returned unattached.
        return (AlbumListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_album_list, null, false, obj);
    }
}
