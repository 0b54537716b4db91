/*
 * Looks up the album-list screen's views once and passes them to the parent constructor; it binds
 * no data, so every update hook is a no-op and hasPendingBindings is always false.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundRelativeLayout;

public class AlbumListActivityBindingImpl extends AlbumListActivityBinding {
    /**
     * Slots 1 to 4 are title, rounded layout, list and import button; slot 0 is the root, taken as
     * a RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.round_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_import, 4);
    }

    public AlbumListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlbumListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: root, slot 2, slot 3, slot 1, slot
        // 4; swapping them would give a field the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (GeneralRoundRelativeLayout) bindings[2],
            (RecyclerView) bindings[3], (TitleTopView) bindings[1], (TextView) bindings[4]);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
