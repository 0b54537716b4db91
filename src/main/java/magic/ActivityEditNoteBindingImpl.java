/*
 * Binds the note editor both ways: the title and content boxes show two ObservableField<String>
 * values and write typed text back into them, and two ObservableBoolean values drive the title
 * box's visibility and the save icon's opacity. Observable setters register their value in one of
 * four local-field slots so its changes reach onFieldChange. One dirty flag, raised by setters,
 * field changes and invalidateAll, makes the next executeBindings redraw every bound view.
 */
package magic;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

public class ActivityEditNoteBindingImpl extends ActivityEditNoteBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 3 to 7 are in this map; slots 0 to 2 are the root and the two labels read in
        // the constructor.
        sViewsWithIds.put(R.id.title_edit, 3);
        sViewsWithIds.put(R.id.content_edit, 4);
        sViewsWithIds.put(R.id.clear_image, 5);
        sViewsWithIds.put(R.id.save_image, 6);
        sViewsWithIds.put(R.id.tag_list, 7);
    }

    private final TextView dateText;
    private final TextView timeText;
    private ObservableField<String> contentField;
    private ObservableField<String> titleField;
    private ObservableBoolean titleVisible;
    private ObservableBoolean saveEnabled;
    /**
     * Starts true so the first executeBindings fills every view; all reads and writes hold this
     * object's lock.
     */
    private boolean dirty = true;

    public ActivityEditNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityEditNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (LinearLayout) bindings[0], (EditText) bindings[3], (EditText) bindings[4],
            (ImageView) bindings[5], (ImageView) bindings[6], (RecyclerView) bindings[7]);
        dateText = (TextView) bindings[1];
        timeText = (TextView) bindings[2];
        // Listeners are attached once here and read titleField or contentField when text changes,
        // so a later setter needs no new listener.
        titleEdit.addTextChangedListener(watcher(true));
        contentEdit.addTextChangedListener(watcher(false));
        setRootTag(root);
        invalidateAll();
    }

    /** Typing writes the text back into the bound field. */
    private TextWatcher watcher(boolean title) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                ObservableField<String> field = title ? titleField : contentField;
                // With no field set, typed text stays only in the box.
                if (field != null) field.set(s.toString());
            }
        };
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        // The flag is set before requestRebind so the scheduled executeBindings sees it; several
        // calls before that run lead to one redraw.
        requestRebind();
    }

    @Override public void setNoteContentList(ObservableField<String> v) { noteContentList = v; changed(); }
    @Override public void setNoteTagList(ObservableField<String> v) { noteTagList = v; changed(); }
    @Override public void setObservableTitleText(ObservableBoolean v) { observableTitleText = v; changed(); }
    @Override public void setObservableNoteText(ObservableBoolean v) { observableNoteText = v; changed(); }
    @Override public void setNoteTitle(String v) { noteTitle = v; changed(); }
    @Override public void setNoteContent(String v) { noteContent = v; changed(); }
    /**
     * Registration is keyed by slot id, so replacing a field drops the listener on the old one and
     * changes to the new one arrive at onFieldChange.
     */
    @Override public void setContentField(ObservableField<String> v) { contentField = v; updateRegistration(0, v); changed(); }
    @Override public void setTitleField(ObservableField<String> v) { titleField = v; updateRegistration(1, v); changed(); }
    @Override public void setTitleVisible(ObservableBoolean v) { titleVisible = v; updateRegistration(2, v); changed(); }
    @Override public void setSaveEnabled(ObservableBoolean v) { saveEnabled = v; updateRegistration(3, v); changed(); }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the base class a rebind is needed; every slot is handled alike, so
        // any watched change redraws all views.
        return true;
    }

    private static void setText(EditText edit, ObservableField<String> field) {
        String text = field == null || field.get() == null ? "" : field.get();
        // Skipping equal text keeps the cursor in place and ends the round trip: typing ab sets
        // the field to ab, the rebind finds ab already shown, and setText is not called again.
        if (!text.equals(edit.getText().toString())) edit.setText(text);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are read, so a change arriving mid-bind marks
            // the binding dirty again instead of being lost.
            dirty = false;
        }
        dateText.setText(noteTitle);
        timeText.setText(noteContent);
        setText(titleEdit, titleField);
        setText(contentEdit, contentField);
        // A null titleVisible hides the title box; saveImage is drawn at 0.4 alpha unless
        // saveEnabled is set and true.
        titleEdit.setVisibility(titleVisible != null && titleVisible.get() ? View.VISIBLE : View.GONE);
        saveImage.setAlpha(saveEnabled != null && saveEnabled.get() ? 1f : 0.4f);
    }
}
