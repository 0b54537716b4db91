/*
 * Declares the typed views of the weekend promotion dialog's binding and its single variable, an
 * ObservableInt tab index. The generated subclass watches that value and updates the two tab
 * texts, so callers switch tabs by changing the ObservableInt, not by touching the views.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.dialog_week_end_and_lucky: the weekend promotion; tabIndex marks the tab. */
public abstract class DialogWeekEndAndLuckyBinding extends ViewDataBinding {
    @NonNull public final TextView tvTabFirst;
    @NonNull public final TextView tvTabSecond;
    @NonNull public final LinearLayout layoutContent;
    @NonNull public final TextView ivClose;
    @NonNull public final ImageView ivTitle;
    @NonNull public final TextView tvTime;
    @NonNull public final RecyclerView rvActivities;
    @NonNull public final TextView btnConfirm;
    @NonNull public final TextView tvVipAgreement;

    /**
     * Held by reference; because the subclass registers it for changes, later set() calls on it
     * trigger a rebind.
     */
    protected ObservableInt mTabIndex;

    /**
     * Positional, with seven TextViews among the arguments, so misordering compiles but wires the
     * wrong view.
     */
    protected DialogWeekEndAndLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTabFirst, TextView tvTabSecond, LinearLayout layoutContent, TextView ivClose,
            ImageView ivTitle, TextView tvTime, RecyclerView rvActivities, TextView btnConfirm,
            TextView tvVipAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabFirst = tvTabFirst;
        this.tvTabSecond = tvTabSecond;
        this.layoutContent = layoutContent;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.tvTime = tvTime;
        this.rvActivities = rvActivities;
        this.btnConfirm = btnConfirm;
        this.tvVipAgreement = tvVipAgreement;
    }

    public abstract void setTabIndex(ObservableInt tabIndex);
}
