/*
 * Binds an EditText both ways to an ObservableField<String>. executeBindings copies the field's
 * value into the edit text, and a text-change listener writes edits back into the field. Pending
 * work lives in a bitmask of dirty flags guarded by the instance lock: setInputValue, field
 * notifications and invalidateAll set bits and request a rebind, and executeBindings later
 * consumes them. The constructor ends with invalidateAll so that the first pass both fills the
 * text and installs the watcher.
 */
package com.example.droidplugindemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.droidplugindemo.R;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundLinearLayout;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundRelativeLayout;

import magic.BaseDataBinding;
import magic.TextChangeListener;

public class FormBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 2 to 5 of the six-entry array that mapBindings fills. Slots 0
        // and 1 hold the root layout and the edit text, which are not listed here and are cast in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Xo, 2);
        sViewsWithIds.put(R.id.xb, 3);
        sViewsWithIds.put(R.id.V4, 4);
        sViewsWithIds.put(R.id.I5, 5);
    }

    // Writes the edited text back into the bound ObservableField
    private TextChangeListener inputCallback = new TextChangeListener() {
        @Override
        public void onChange() {
            // When no field is bound yet, the typed text is not stored anywhere.
            String textValue = TextViewBindingAdapter.getTextString(inputEdit);
            boolean inputValueJavaLangObjectNull = false;
            ObservableField<String> inputValue = mInputValue;
            inputValueJavaLangObjectNull = (inputValue) != (null);
            if (inputValueJavaLangObjectNull) {
                inputValue.set(textValue);
            }
        }
    };
    /**
     * Bit 0x1 means the bound field or its value changed, and bit 0x2 means a full rebind.
     * Starting at -1 sets every bit, so pending work is reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeInputValue(ObservableField<String> InputValue, int fieldId) {
        // Only field id 0 counts as a change. Any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (19 == variableId) {
            setInputValue((ObservableField<String>) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * @return true if the binding has pending updates
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces a pending 0x1 bit. The 0x3 mask in
            // executeBindings still refreshes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a change during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> inputValue = mInputValue;
        java.lang.String inputValueGet = null;

        // For example, after setInputValue the flags are 0x1, so the text is refreshed but the
        // watcher is not attached again. After invalidateAll they are 0x2, so both happen.
        if ((dirtyFlags & 0x3L) != 0) {
            if (inputValue != null) {
                inputValueGet = inputValue.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(
                    this.inputEdit, inputValueGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher
                    (this.inputEdit, null, null, null, inputCallback);
        }
    }

    @Override
    public void setInputValue(@Nullable androidx.databinding.ObservableField<java.lang.String> InputValue) {
        // Slot 0 ties later changes of this field to case 0 of onFieldChange. The id 19 sent below
        // is the one setVariable accepts.
        updateRegistration(0, InputValue);
        this.mInputValue = InputValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single registration slot, 0.
        super(bindingComponent, root, 1
                , (GeneralRoundLinearLayout) bindings[0]
                , (GeneralRoundRelativeLayout) bindings[4]
                , (GeneralRoundRelativeLayout) bindings[5]
                , (EditText) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
