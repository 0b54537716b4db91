/*
 * Declares the typed views of the tools dialog's binding: the tools list, a regular price and tip,
 * a promo block with separate hour, minute and second texts, and two action texts. The generated
 * subclass fills them from the inflated layout. bind attaches a binding to a view that was already
 * inflated from that layout.
 */
package magic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

/** Binding for R.layout.dialog_tools (R.layout.T1): the tools grid with its countdown. */
public abstract class DialogToolsBinding extends ViewDataBinding {
    @NonNull public final RecyclerView toolsList;
    @NonNull public final TextView regularPriceView;
    @NonNull public final TextView regularTipView;
    @NonNull public final LinearLayout promoLayout;
    @NonNull public final TextView hourText;
    @NonNull public final TextView minuteText;
    @NonNull public final TextView secondText;
    @NonNull public final TextView actionText;
    @NonNull public final TextView cancelText;

    /**
     * Positional: seven of the nine arguments are TextViews, so arguments in the wrong order
     * compile but swap fields.
     */
    protected DialogToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView toolsList, TextView regularPriceView, TextView regularTipView, LinearLayout promoLayout,
            TextView hourText, TextView minuteText, TextView secondText, TextView actionText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolsList = toolsList;
        this.regularPriceView = regularPriceView;
        this.regularTipView = regularTipView;
        this.promoLayout = promoLayout;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.actionText = actionText;
        this.cancelText = cancelText;
    }

    public static DialogToolsBinding bind(View view) {
        // The framework builds the binding class registered for R.layout.dialog_tools from the
        // view's layout tag; the cast assumes the view really came from that layout.
        return (DialogToolsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tools);
    }
}
