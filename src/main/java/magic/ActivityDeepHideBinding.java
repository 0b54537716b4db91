/*
 * Declares the data-binding class for the activity_deep_hide layout, which exposes three views as
 * final fields: a ShadowLayout, a Switch and a TitleTopView. Each static factory either inflates
 * the layout or binds a view that is already inflated, and every path ends in a ViewDataBinding
 * call with R.layout.activity_deep_hide. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the concrete instance comes
 * from the data-binding runtime and is cast to this type.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;
import com.origin.uilibrary.lihang.ShadowLayout;

public abstract class ActivityDeepHideBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TitleTopView titleTopView;

  /**
   * The runtime passes in the views it found in the inflated hierarchy, and _localFieldCount goes
   * to the superclass unchanged.
   */
  public ActivityDeepHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, Switch switchButton, TitleTopView titleTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.switchButton = switchButton;
    this.titleTopView = titleTopView;
  }

  @NonNull
  public static ActivityDeepHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeepHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeepHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the runtime producing a subclass of this type for activity_deep_hide,
    // and any other type would raise ClassCastException.
    return (ActivityDeepHideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deep_hide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeepHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDeepHideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deep_hide, null, false, component);
  }

  public static ActivityDeepHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeepHideBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_deep_hide instead of inflating a new hierarchy.
    return (ActivityDeepHideBinding) ViewDataBinding.bind(component, view, R.layout.activity_deep_hide);
  }
}
