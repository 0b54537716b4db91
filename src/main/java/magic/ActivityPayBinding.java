/*
 * Abstract data-binding holder for the activity_pay layout. A subclass constructor hands it twenty
 * views, which it keeps as final references. It also holds five bindable variables: their setters
 * are abstract, and the getters return the stored fields. The static inflate and bind overloads
 * all end in inflateInternal or bind with R.layout.activity_pay. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and, where no parent is given, a null root with
 * attachToRoot false.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.data.UserInfoBean;
import com.example.droidplugindemo.view.MarqueeTextView;
import com.example.droidplugindemo.view.TextSwitchView;

public abstract class ActivityPayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final RecyclerView recyclerOne;
    @NonNull
    public final RecyclerView recyclerTwo;
    @NonNull
    public final TextSwitchView switchView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final View divider;
    /**
     * The variable fields are public, so both the abstract setters and outside code can write
     * them; they start null, and the getters below return whatever value is currently stored.
     */
    @Bindable
    public androidx.databinding.ObservableBoolean mObservableBoolean2;
    @Bindable
    public androidx.databinding.ObservableInt mObservableInt;
    @Bindable
    public androidx.databinding.ObservableBoolean mObservableBoolean;
    @Bindable
    public androidx.databinding.ObservableField<String> mObservableString;
    @Bindable
    public UserInfoBean mUserInfo;

    /**
     * The first three arguments go straight to ViewDataBinding. The views are stored in parameter
     * order with no checks, so a caller that swaps two views of the same type, say textOne and
     * textTwo, gets them silently swapped in the fields.
     */
    public ActivityPayBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, LinearLayout layoutOne, LinearLayout layoutTwo,
                              LinearLayout layoutThree, LinearLayout layoutFour, TextView titleText,
                              ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                              NestedScrollView scrollContainer, RelativeLayout relativeContainer,
                              RecyclerView recyclerOne,
                              RecyclerView recyclerTwo,
                              TextSwitchView switchView,
                              CheckBox checkBox, TextView textOne, TextView textTwo,
                              TextView textThree, TextView textFour, MarqueeTextView marqueeText,
                              View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.scrollContainer = scrollContainer;
        this.relativeContainer = relativeContainer;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.switchView = switchView;
        this.checkBox = checkBox;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.marqueeText = marqueeText;
        this.divider = divider;
    }
    /**
     * How a new value is stored, and whether it triggers a rebind, is left to the subclass; the
     * getter that follows only reads mObservableBoolean2.
     */
    public abstract void setObservableBoolean2(@Nullable androidx.databinding.ObservableBoolean observableBoolean2);
    @Nullable
    public androidx.databinding.ObservableBoolean getObservableBoolean2() {
        return mObservableBoolean2;
    }
    public abstract void setObservableInt(@Nullable androidx.databinding.ObservableInt observableInt);
    @Nullable
    public androidx.databinding.ObservableInt getObservableInt() {
        return mObservableInt;
    }
    public abstract void setObservableBoolean(@Nullable androidx.databinding.ObservableBoolean observableBoolean);
    @Nullable
    public androidx.databinding.ObservableBoolean getObservableBoolean() {
        return mObservableBoolean;
    }
    public abstract void setObservableString(@Nullable androidx.databinding.ObservableField<String> observableString);
    @Nullable
    public androidx.databinding.ObservableField<String> getObservableString() {
        return mObservableString;
    }
    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);
    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from activity_pay instead of inflating a new one,
     * again using the default component.
     */
    public static ActivityPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for activity_pay is an instance of this
        // class; otherwise a ClassCastException is thrown here.
        return (ActivityPayBinding)inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPayBinding)inflateInternal(inflater, R.layout.activity_pay, null, false, component);
    }
    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes its arguments in a different order from this method:
        // component first, then view, then layout id.
        return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
    }
}
