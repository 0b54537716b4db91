/*
 * Holds final references to the about screen's views. The subclass passes them in once, after
 * finding them in the inflated layout. No variables are declared, so nothing here changes the
 * views later.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_about: logo, name, version and the four rows. */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final SettingItemView svOne;

  @NonNull
  public final SettingItemView svTwo;

  @NonNull
  public final SettingItemView svThree;

  @NonNull
  public final SettingItemView svFour;

  /**
   * _localFieldCount tells the base how many observable slots to track; the subclass passes 0.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvAppName, TextView tvVersion, SettingItemView svOne,
      SettingItemView svTwo, SettingItemView svThree, SettingItemView svFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.svOne = svOne;
    this.svTwo = svTwo;
    this.svThree = svThree;
    this.svFour = svFour;
  }
}
