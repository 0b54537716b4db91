package androidx.databinding;

import android.view.View;

import cn.v8box.transparent.R;

/** Maps each layout id to its binding, as the generated mapper does. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        magic.DataBindingComponent c = (magic.DataBindingComponent) component;
        if (layoutId == R.layout.activity_calculator) return new magic.CalculatorBindingImpl(c, view);
        if (layoutId == R.layout.activity_account || layoutId == R.layout.D) return new magic.ActivityAccountBindingImpl(c, view);
        if (layoutId == R.layout.activity_invitation_code) return new magic.ActivityInvitationCodeBindingImpl(c, view);
        if (layoutId == R.layout.activity_about || layoutId == R.layout.C) return new magic.ActivityAboutBindingImpl(c, view);
        if (layoutId == R.layout.activity_login) return new magic.OneKeyLoginBinding(c, view);
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
