/*
 * Declares the data-binding class for the activity_private_file_list layout, which exposes twelve
 * views as final fields: layout containers, a RecyclerView, two ImageViews, two TextViews and a
 * TitleTopView. Every inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.activity_private_file_list and casts the result to this abstract type. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

public abstract class ActivityPrivateFileListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TitleTopView titleView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The parameter order differs from the order the fields are declared in. Each argument is stored
   * in the field of the same name, so callers must follow this parameter order, with toolbarLayout
   * first and titleView last.
   */
  public ActivityPrivateFileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout toolbarLayout, ConstraintLayout constraintContainer,
      LinearLayout emptyLayout, LinearLayout selectLayout, LinearLayout bottomLayout,
      RelativeLayout relativeContainer, ImageView backIcon, ImageView addIcon,
      RecyclerView fileList, TextView titleText, TextView emptyText, TitleTopView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.constraintContainer = constraintContainer;
    this.emptyLayout = emptyLayout;
    this.selectLayout = selectLayout;
    this.bottomLayout = bottomLayout;
    this.relativeContainer = relativeContainer;
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.fileList = fileList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityPrivateFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivateFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new hierarchy is added to root, and root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the runtime producing a subclass of this type for
    // activity_private_file_list, and any other type would raise ClassCastException.
    return (ActivityPrivateFileListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_private_file_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves layout params unresolved against a parent, and the caller
    // attaches the root view later.
    return (ActivityPrivateFileListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_private_file_list, null, false, component);
  }

  public static ActivityPrivateFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityPrivateFileListBinding) ViewDataBinding.bind(component, view, R.layout.activity_private_file_list);
  }
}
