/*
 * Concrete binding for a guide layout. mapBindings fills a six-slot array from the root hierarchy;
 * the private constructor hands slots 1 to 5 to ViewBindingBase and keeps slot 0 as the root
 * ConstraintLayout. The only state is mDirtyFlags, guarded by the object's lock. invalidateAll
 * sets bit 0 and requests a rebind. executeBindings then takes and clears the flags and, when bit
 * 0 was set, calls DataBindingAdapters.setMarginTopNum on roundLayout with 0.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.NonSwipeViewPager;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundRelativeLayout;

public class GuideZoomBinding extends ViewBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 to 5 of the six-slot array. Slots 0 and 1 (the root, and the view
        // cast to GeneralRoundRelativeLayout) are filled by mapBindings through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_guide, 2);
        sViewsWithIds.put(R.id.btn_open_zoom, 3);
        sViewsWithIds.put(R.id.tv_open_zoom, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings reports pending work until the first executeBindings run
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public GuideZoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GuideZoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (GeneralRoundRelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (NonSwipeViewPager) bindings[2]
            );
        // Binding tags are cleared once mapping is done, and setRootTag then ties this binding to
        // root.
        this.roundLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because requestRebind may lead to
        // executeBindings, which reads roundLayout.
        invalidateAll();
    }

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
            // Marks bit 0 so the next executeBindings applies the margin.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override

    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside the lock, so an invalidateAll arriving after the
        // copy is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                DataBindingAdapters.setMarginTopNum(this.roundLayout, 0);
        }
    }
}
