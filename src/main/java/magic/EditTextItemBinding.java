/*
 * View binding for the edit_text_item layout. bind finds the EditText and TextView children by id
 * and wraps them with the root, cast to LinearLayout, and the inflate methods inflate the layout
 * and then go through bind. If a child is missing, bind fails at once with a NullPointerException
 * naming that id.
 */
package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.origin.utils.R;

public final class EditTextItemBinding implements ViewBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private EditTextItemBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
    }

    @NonNull
    public static EditTextItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the error message below names the first child
        // that was not found.
        int id = R.id.edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The cast throws ClassCastException if the root view is not a LinearLayout.
                return new EditTextItemBinding((LinearLayout) view, editText, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EditTextItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static EditTextItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here, so bind receives the layout's own root rather than the
        // parent, and attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.edit_text_item, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
