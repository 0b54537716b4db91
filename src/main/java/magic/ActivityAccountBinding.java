/*
 * Gives typed access to the three views of the activity_account layout, and offers static
 * factories that build the binding either from an already inflated view (bind) or by inflating the
 * layout (the inflate methods). The short forms supply DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking forms. Those forms call ViewDataBinding with
 * R.layout.activity_account, and the library returns the concrete subclass registered for that
 * layout, cast to this abstract type.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

/**
 * Abstract: the concrete subclass that the data binding library maps to activity_account fills
 * these fields.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TitleTopView titleView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the three views are stored as given.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTop, TextView textBottom, TitleTopView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTop = textTop;
    this.textBottom = textBottom;
    this.titleView = titleView;
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from activity_account, since the cast relies on
    // the binding the library finds for that layout.
    return (ActivityAccountBinding)ViewDataBinding.bind(component, view, R.layout.activity_account);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached and its layout params are
    // not resolved against any parent.
    return (ActivityAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account,null, false, component);
  }
}
