/*
 * Concrete binding for a layout with a file list, an empty-state box and a bottom menu of buttons.
 * The constructor maps the inflated tree into a 13-slot array, hands each slot to the superclass's
 * typed fields, clears binding tags and calls invalidateAll. invalidateAll marks bit 0x1 dirty and
 * asks the base class to schedule a rebind. executeBindings then takes and clears the flags under
 * the lock and, when bit 0x1 is set, applies a top margin of 0 to the title view, the only value
 * ever bound.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

public class FileManagerBinding extends ActivityPrivateFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings. Slot 0 is the root and slot 1 is the title
        // view, both found by their binding tags, so the ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_box, 2);
        sViewsWithIds.put(R.id.tv_select_all, 3);
        sViewsWithIds.put(R.id.rv_file, 4);
        sViewsWithIds.put(R.id.box_empty_content, 5);
        sViewsWithIds.put(R.id.img_empty_content, 6);
        sViewsWithIds.put(R.id.box_bottom_menu, 7);
        sViewsWithIds.put(R.id.btn_import_dev, 8);
        sViewsWithIds.put(R.id.btn_rename, 9);
        sViewsWithIds.put(R.id.btn_del, 10);
        sViewsWithIds.put(R.id.iv_import_file, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
    }

    public FileManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root, the title view and the 11 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FileManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TitleTopView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means an invalidateAll that arrives while bindings run sets
            // a fresh bit and triggers another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                DataBindingAdapters.setMarginTopNum(this.titleView,0);
        }
    }

}
