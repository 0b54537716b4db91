package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull2
  public final RelativeLayout mainLayout;

  @NonNull2
  public final ImageView splashImage;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainLayout, ImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.splashImage = splashImage;
  }

  @NonNull2
  public static ActivitySplashBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull2
  public static ActivitySplashBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull2
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent,
      @Nullable2 Object bindingComponent) {
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, bindingComponent);
  }

  @NonNull2
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 Object bindingComponent) {
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull2 View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull2 View view,
      @Nullable2 Object bindingComponent) {
    return (ActivitySplashBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
  }
}
