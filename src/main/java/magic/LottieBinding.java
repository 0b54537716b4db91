/*
 * Concrete binding for a layout holding a Lottie animation view and an image view. mapBindings
 * fills a three-slot array; slots 1 and 2 go to LottieBindingBase, and slot 0 is kept as the root
 * ConstraintLayout. mDirtyFlags follows the usual lock-guarded pattern. However, executeBindings
 * only clears the flags and updates no views, so a rebind has no visible effect.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.v8box.transparent.R;

import com.airbnb.lottie.LottieAnimationView;

public class LottieBinding extends LottieBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // lottie maps to slot 1 and img_res to slot 2; the constructor casts these to
        // LottieAnimationView and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie, 1);
        sViewsWithIds.put(R.id.img_res, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings reports true until executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public LottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the image view from slot 2 before the animation view from slot
        // 1, the reverse of the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Setting bit 0 keeps hasPendingBindings true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override

    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
