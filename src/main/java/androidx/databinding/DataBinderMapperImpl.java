package androidx.databinding;

import android.view.View;

import cn.v8box.transparent.R;

/** Maps each layout id to its binding, as the generated mapper does. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        magic.DataBindingComponent c = (magic.DataBindingComponent) component;
        if (layoutId == R.layout.activity_calculator) return new magic.CalculatorBindingImpl(c, view);
        if (layoutId == R.layout.activity_private_file_list) return new magic.FileManagerBinding(c, view);
        if (layoutId == R.layout.activity_album_list) return new magic.AlbumListActivityBindingImpl(c, view);
        if (layoutId == R.layout.item_private_file) return new magic.PrivateFileItemBinding((magic.BindingComponent) c, view);
        if (layoutId == R.layout.activity_doc_file_select || layoutId == R.layout.R) return new magic.ActivityDocFileSelectBinding(c, view);
        if (layoutId == R.layout.activity_edit_note || layoutId == R.layout.U) return new magic.ActivityEditNoteBindingImpl(c, view);
        if (layoutId == R.layout.item_doc_file || layoutId == R.layout.item_note_image) return new magic.ItemViewBinding(c, view);
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
