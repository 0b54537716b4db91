package magic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.origin.utils.R;

public final class EditTextItemBinding implements ViewBinding {
    @NonNull2
    public final EditText editText;

    @NonNull2
    private final LinearLayout rootView;

    @NonNull2
    public final TextView textView;

    private EditTextItemBinding(@NonNull2 LinearLayout rootView, @NonNull2 EditText editText, @NonNull2 TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
    }

    @NonNull2
    public static EditTextItemBinding bind(@NonNull2 View view) {
        // id always names the view currently being looked up, so the exception reports the first
        // one that is missing.
        int id = R.id.edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a LinearLayout, or the cast throws.
                return new EditTextItemBinding((LinearLayout) view, editText, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull2
    public static EditTextItemBinding inflate(@NonNull2 LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull2
    public static EditTextItemBinding inflateWithParent(@NonNull2 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, so only layout params come from viewGroup. The view is
        // added below only on request.
        View inflate = layoutInflater.inflate(R.layout.edit_text_item, viewGroup, false);
        if (attachToParent) {
            // attachToParent set to true with a null viewGroup throws here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
