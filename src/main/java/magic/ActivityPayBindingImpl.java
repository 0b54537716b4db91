/*
 * Fills the payment screen from one UserInfoBean and four observables. The id map and the 21-slot
 * array from mapBindings feed twenty views to the parent constructor in order, and the four
 * observables are registered in local slots 0 to 3 so that changing their values calls
 * onFieldChange. Every setter and field change collapses into one dirty bit, and executeBindings
 * then rewrites all five bound views together.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.droidplugindemo.data.UserInfoBean;
import com.example.droidplugindemo.view.MarqueeTextView;
import com.example.droidplugindemo.view.TextSwitchView;

import cn.v8box.transparent.R;

/**
 * textOne shows the user's VIP state, textTwo the price (observableString), the pay-way rows are
 * selected by observableInt (0 WeChat, 1 Alipay), checkBox follows observableBoolean (agreement),
 * and textFour (buy) is disabled while observableBoolean2 (paying) is set.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Order matters: each id's position plus one is its slot, so pay_way_wechat lands in slot
        // 1 and becomes the first LinearLayout argument, and pay_divider lands in slot 20;
        // inserting an id shifts every later view into the wrong parameter.
        int[] ids = {R.id.pay_way_wechat, R.id.pay_way_alipay, R.id.pay_bottom, R.id.pay_news_box, R.id.pay_title,
                R.id.pay_avatar, R.id.pay_way_wechat_icon, R.id.pay_way_alipay_icon, R.id.pay_scroll, R.id.pay_header,
                R.id.pay_goods, R.id.pay_benefits, R.id.pay_news, R.id.pay_agree, R.id.pay_user_state, R.id.pay_price,
                R.id.pay_agree_text, R.id.pay_buy, R.id.pay_marquee, R.id.pay_divider};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the largest slot, 20, plus one; slot 0 is read as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Four local fields, one per observable setter's registration id.
        super(bindingComponent, root, 4, (LinearLayout) b[1], (LinearLayout) b[2], (LinearLayout) b[3],
                (LinearLayout) b[4], (TextView) b[5], (ImageView) b[6], (ImageView) b[7], (ImageView) b[8],
                (NestedScrollView) b[9], (RelativeLayout) b[10], (RecyclerView) b[11], (RecyclerView) b[12],
                (TextSwitchView) b[13], (CheckBox) b[14], (TextView) b[15], (TextView) b[16], (TextView) b[17],
                (TextView) b[18], (MarqueeTextView) b[19], (View) b[20]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setObservableBoolean2(@Nullable ObservableBoolean observableBoolean2) {
        updateRegistration(0, observableBoolean2);
        mObservableBoolean2 = observableBoolean2;
        invalidateAll();
    }

    @Override
    public void setObservableInt(@Nullable ObservableInt observableInt) {
        updateRegistration(1, observableInt);
        mObservableInt = observableInt;
        invalidateAll();
    }

    @Override
    public void setObservableBoolean(@Nullable ObservableBoolean observableBoolean) {
        updateRegistration(2, observableBoolean);
        mObservableBoolean = observableBoolean;
        invalidateAll();
    }

    @Override
    public void setObservableString(@Nullable ObservableField<String> observableString) {
        updateRegistration(3, observableString);
        mObservableString = observableString;
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean userInfo) {
        // UserInfoBean is stored without registration, so changes made inside the same object show
        // only after setUserInfo or invalidateAll runs again.
        mUserInfo = userInfo;
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Returning true for every slot asks for a rebind whichever observable changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        UserInfoBean user = mUserInfo;
        // Three cases, checked in order: no user or not logged in gives the first label, a
        // logged-in VIP the second, any other logged-in user the third.
        textOne.setText(user == null || !user.isLogin() ? "未登录" : user.isVipType() ? "已开通会员" : "未开通会员");
        textTwo.setText(mObservableString == null ? null : mObservableString.get());
        // A missing observableInt counts as 0, so layoutOne starts selected; with 1 only layoutTwo
        // is selected, and any other value, say 2, selects neither.
        int payWay = mObservableInt == null ? 0 : mObservableInt.get();
        layoutOne.setSelected(payWay == 0);
        layoutTwo.setSelected(payWay == 1);
        // A null observable leaves checkBox unchecked.
        checkBox.setChecked(mObservableBoolean != null && mObservableBoolean.get());
        // textFour is enabled when observableBoolean2 is absent or false and disabled only while
        // it is true.
        textFour.setEnabled(mObservableBoolean2 == null || !mObservableBoolean2.get());
    }
}
