/*
 * Gives typed access to twelve views of the activity_feedback_new layout and offers static
 * factories that produce the binding. The views are a Button, a CheckBox, two EditTexts, a
 * ConstraintLayout, a RecyclerView, a SpinnerKit, four TextViews and a TitleTopView. bind wraps a
 * view already inflated from that layout, while inflate, inflateWithParent and their component
 * variants inflate it. Each short form supplies DataBindingUtil.getDefaultComponent() and forwards
 * to a component variant. The component variant calls ViewDataBinding with
 * R.layout.activity_feedback_new and casts the returned binding to this type.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.SpinnerKit;
import com.example.droidplugindemo.view.TitleTopView;

/**
 * Abstract; the instance the factories return is the concrete subclass the library maps to this
 * layout, and that subclass supplies these fields.
 */
public abstract class ActivityFeedbackNewBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SpinnerKit typeSpinner;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TitleTopView titleView;

  /**
   * Fields are assigned in parameter order, and several parameters share a type (two EditTexts,
   * four TextViews), so passing two views in swapped order still compiles but stores each view in
   * the wrong field.
   */
  public ActivityFeedbackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CheckBox agreeCheck, EditText contactInput, EditText contentInput,
      ConstraintLayout rootLayout, RecyclerView imageList, SpinnerKit typeSpinner, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TitleTopView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.agreeCheck = agreeCheck;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.rootLayout = rootLayout;
    this.imageList = imageList;
    this.typeSpinner = typeSpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.titleView = titleView;
  }

  public static ActivityFeedbackNewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackNewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from activity_feedback_new; the cast expects the
    // binding the library finds for that layout.
    return (ActivityFeedbackNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_feedback_new);
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false the parent only
    // supplies layout params, and a null parent provides neither.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackNewBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityFeedbackNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_new, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackNewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithParentAndComponent with a null parent and no attach, so the root comes
    // back unattached.
    return (ActivityFeedbackNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_new,null, false, component);
  }
}
