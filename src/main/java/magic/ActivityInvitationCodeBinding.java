/*
 * Holds the invitation screen's three views and the invite-code observable, leaving setInviteCode
 * to ActivityInvitationCodeBindingImpl, which registers the field and keeps it in step with
 * editCode.
 */
package magic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.view.TitleTopView;

/** Binding for activity_invitation_code: the code field is bound two-way to inviteCode. */
public abstract class ActivityInvitationCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleTopView titleView;

  /**
   * Null until setInviteCode runs; while null, typed text is stored nowhere and no text is pushed
   * into editCode.
   */
  @Nullable
  protected ObservableField<String> mInviteCode;

  /**
   * The views arrive already found, so these fields never change after construction.
   */
  public ActivityInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, TextView submitButton, TitleTopView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  public abstract void setInviteCode(@Nullable ObservableField<String> inviteCode);

  @Nullable
  public ObservableField<String> getInviteCode() {
    return mInviteCode;
  }
}
