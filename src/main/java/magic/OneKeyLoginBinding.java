/*
 * Concrete binding for a login layout. The constructor maps 9 slots of the inflated tree into the
 * superclass's typed view fields, clears binding tags and calls invalidateAll, which sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and,
 * when bit 0x1 is set, applies two fixed values: agreement text on fourthText and a top margin of
 * 0 on titleTopView. No variable or observable field is read, so these constants are all that is
 * ever bound.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundRelativeLayout;

public class OneKeyLoginBinding extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root, titleTopView and fourthText, which mapBindings finds by
        // binding tags; the ids registered here take slots 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_app_icon, 3);
        sViewsWithIds.put(R.id.img_app_icon_src, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.btn_wei_xin, 6);
        sViewsWithIds.put(R.id.btn_one_key, 7);
        sViewsWithIds.put(R.id.iv_agree, 8);
    }

    public OneKeyLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OneKeyLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each slot is cast to the
        // view type expected at that position.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (GeneralRoundRelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TitleTopView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.fourthText.setTag(null);
        this.titleTopView.setTag(null);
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
        // Accepts any id and stores nothing, since no binding reads a variable.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                DataBindingAdapters.setAgreementText(this.fourthText,"");
                DataBindingAdapters.setMarginTopNum(this.titleTopView,0);
        }
    }

}
