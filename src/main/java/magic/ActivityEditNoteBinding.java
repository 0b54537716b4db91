/*
 * Generated data-binding base for the activity_edit_note layout. It keeps final references to six
 * views and holds the bindable note variables as mutable public fields, while every setter is
 * abstract and left to a concrete subclass. Instances come only from the static inflate and bind
 * factories, which pass the layout id to ViewDataBinding and cast the result. The overloads
 * without a component use DataBindingUtil's default component. The getters return the public
 * fields as stored, so what they report depends on what a subclass setter or a direct write has
 * put there.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

public abstract class  ActivityEditNoteBinding extends ViewDataBinding {
  @NonNull
  public final  LinearLayout rootLayout;

  @NonNull
  public final  EditText titleEdit;

  @NonNull
  public final  EditText contentEdit;

  @NonNull
  public final  ImageView clearImage;

  @NonNull
  public final  ImageView saveImage;

  @NonNull
  public final  RecyclerView tagList;

  /**
   * Unlike the view fields, the bindable variables are not final and stay null until something
   * assigns them.
   */
  @Bindable
  public  androidx.databinding.ObservableField<String> noteContentList;

  @Bindable
  public  String noteTitle;

  @Bindable
  public  androidx.databinding.ObservableBoolean observableTitleText;

  @Bindable
  public  androidx.databinding.ObservableBoolean observableNoteText;

  @Bindable
  public  androidx.databinding.ObservableField<String> noteTagList;

  @Bindable
  public  String noteContent;

  /**
   * Hands the binding component, root view and local field count unchanged to ViewDataBinding,
   * then keeps the six views in the declared fields, in the order the parameters list them.
   */
  public ActivityEditNoteBinding( Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, EditText titleEdit, EditText contentEdit, ImageView clearImage,
      ImageView saveImage, RecyclerView tagList) {
    super( _bindingComponent, _root, _localFieldCount );
    this.rootLayout = rootLayout;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.clearImage = clearImage;
    this.saveImage = saveImage;
    this.tagList = tagList;
  }

  /**
   * Abstract: storing the value and notifying the layout are up to the subclass, while the
   * matching getter only reads the field.
   */
  public abstract void setNoteContentList(@Nullable androidx.databinding.ObservableField<String> noteContentList);

  @Nullable
  public androidx.databinding.ObservableField<String> getNoteContentList() {
    return noteContentList;
  }

  public abstract void setNoteTitle(@Nullable String noteTitle);

  @Nullable
  public String getNoteTitle() {
    return noteTitle;
  }

  public abstract void setObservableTitleText(@Nullable androidx.databinding.ObservableBoolean observableTitleText);

  @Nullable
  public androidx.databinding.ObservableBoolean getObservableTitleText() {
    return observableTitleText;
  }

  public abstract void setObservableNoteText(@Nullable androidx.databinding.ObservableBoolean observableNoteText);

  @Nullable
  public androidx.databinding.ObservableBoolean getObservableNoteText() {
    return observableNoteText;
  }

  public abstract void setNoteTagList(@Nullable androidx.databinding.ObservableField<String> noteTagList);

  @Nullable
  public androidx.databinding.ObservableField<String> getNoteTagList() {
    return noteTagList;
  }

  public abstract void setNoteContent(@Nullable String noteContent);

  /** Two-way: the content field and contentEdit, the title field and titleEdit. */
  public abstract void setContentField(@Nullable androidx.databinding.ObservableField<String> contentField);

  /**
   * The content, title, visibility and save setters have no backing field or getter in this class,
   * so whatever they keep lives in the subclass.
   */
  public abstract void setTitleField(@Nullable androidx.databinding.ObservableField<String> titleField);

  /** titleEdit shows while this is true; saveImage is enabled while saveEnabled is true. */
  public abstract void setTitleVisible(@Nullable androidx.databinding.ObservableBoolean titleVisible);

  public abstract void setSaveEnabled(@Nullable androidx.databinding.ObservableBoolean saveEnabled);

  @Nullable
  public String getNoteContent() {
    return noteContent;
  }

  /**
   * Shortest form: it delegates with the default component, which in turn inflates with a null
   * parent and no attaching.
   */
  @NonNull
  public static ActivityEditNoteBinding inflate( @NonNull LayoutInflater inflater ) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent() );
  }

  /**
   * The inflated root is added to root only when attachToRoot is true, as LayoutInflater does;
   * root may be null.
   */
  @NonNull
  public static ActivityEditNoteBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot ) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
  }

  /**
   * Inflates R.layout.activity_edit_note and casts, so a binding of any other type for that layout
   * would throw ClassCastException here.
   */
  @NonNull
  @Deprecated
  public static ActivityEditNoteBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component ) {
    return (ActivityEditNoteBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_edit_note, root, attachToRoot, component   );
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the returned root
   * view has no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditNoteBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable Object component ) {
    return (ActivityEditNoteBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_edit_note, null, false, component   );
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityEditNoteBinding bind( @NonNull View view ) {
    return bind( view, DataBindingUtil.getDefaultComponent() );
  }

  /**
   * Passes the component, view and layout id to ViewDataBinding.bind and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityEditNoteBinding bind( @NonNull View view, @Nullable Object component ) {
    return (ActivityEditNoteBinding)ViewDataBinding.bind( component, view, R.layout.activity_edit_note   );
  }
}
