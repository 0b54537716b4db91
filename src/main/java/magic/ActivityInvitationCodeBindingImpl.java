/*
 * Keeps inviteCode and editCode in step: a text watcher copies each edit into the field, and
 * executeBindings copies the field into the box when they differ. The field is registered in local
 * slot 0, so its changes come through onFieldChange, which sets dirty bit 0x1 and returns true to
 * request a rebind.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

public class ActivityInvitationCodeBindingImpl extends ActivityInvitationCodeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 records an inviteCode change and invalidateAll sets 0x3; executeBindings treats any
     * nonzero value alike. Starting at -1 makes hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_code, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    public ActivityInvitationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityInvitationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the slot setInviteCode registers.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TitleTopView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The typed text goes back into inviteCode.
        TextViewBindingAdapter.setTextWatcher(editCode, null, null, s -> {
            if (mInviteCode != null) mInviteCode.set(s.toString());
        }, null);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setInviteCode(@Nullable ObservableField<String> inviteCode) {
        // Registering first means the old field stops sending changes and the new one starts, so
        // only the current field can mark this binding dirty.
        updateRegistration(0, inviteCode);
        mInviteCode = inviteCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        String code = mInviteCode == null ? null : mInviteCode.get();
        // Null or equal text leaves the box alone, so a null field never clears what was typed and
        // the watcher's own write does not reset the cursor.
        if (code != null && !code.equals(editCode.getText().toString())) TextViewBindingAdapter.setText(editCode, code);
    }
}
