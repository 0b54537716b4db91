package magic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.droidplugindemo.view.TitleTopView;

/** Binding for R.layout.activity_dp_list: F the empty view, H the list, I the add button, J the title. */
public abstract class ActivityDpListBinding extends ViewDataBinding {
    @NonNull
    public final TextView F;
    @NonNull
    public final RecyclerView H;
    @NonNull
    public final Button I;
    @NonNull
    public final TitleTopView J;

    protected ActivityDpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView F, RecyclerView H, Button I, TitleTopView J) {
        super(_bindingComponent, _root, _localFieldCount);
        this.F = F;
        this.H = H;
        this.I = I;
        this.J = J;
    }
}
