/*
 * Declares the four view fields of the list screen so callers can use them without knowing the
 * concrete binding; ActivityDpListBindingImpl finds the views and passes them to the constructor.
 */
package magic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.droidplugindemo.view.TitleTopView;

/** Binding for R.layout.activity_dp_list: the empty view, the list, the add button and the title. */
public abstract class ActivityDpListBinding extends ViewDataBinding {
    @NonNull
    public final TextView dpEmpty;
    @NonNull
    public final RecyclerView dpRecycler;
    @NonNull
    public final Button dpAdd;
    @NonNull
    public final TitleTopView dpTitle;

    /**
     * The fields are final and set only here, so a subclass must supply all four views at
     * construction.
     */
    protected ActivityDpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dpEmpty, RecyclerView dpRecycler, Button dpAdd, TitleTopView dpTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dpEmpty = dpEmpty;
        this.dpRecycler = dpRecycler;
        this.dpAdd = dpAdd;
        this.dpTitle = dpTitle;
    }
}
