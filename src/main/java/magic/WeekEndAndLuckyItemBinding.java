/*
 * Holds an offer row's title and price views, and the offer in mItem. setItem is left to the
 * subclass, and getItem returns whatever was last stored.
 */
package magic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.WeekEndAndLuckyBean;

/** Binding for R.layout.item_week_end_and_lucky: one offer of the weekend promotion. */
public abstract class WeekEndAndLuckyItemBinding extends ViewDataBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView priceText;

    /**
     * Null until setItem runs; while it is null, executeBindings writes null to both texts.
     */
    protected WeekEndAndLuckyBean mItem;

    protected WeekEndAndLuckyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setItem(WeekEndAndLuckyBean item);

    public WeekEndAndLuckyBean getItem() {
        return mItem;
    }
}
