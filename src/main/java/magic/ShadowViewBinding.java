/*
 * Concrete data-binding class for a layout whose root is a LinearLayout. The binding holds twenty
 * further views: twelve ShadowLayouts, one ImageView and seven TextViews. The public constructor
 * lets mapBindings walk the root and fill a 21-slot array guided by sViewsWithIds, and the private
 * constructor passes those slots to the base class in the order it expects. setVariable accepts
 * anything without storing it, and executeBindings only clears the dirty flag.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.origin.uilibrary.R;
import com.origin.uilibrary.lihang.ShadowLayout;

public class ShadowViewBinding extends ShadowViewBindingBase {
  /**
   * Null means the layout has no included sub-layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mRootView;

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.n, 1);
    sViewsWithIds.put(R.id.I5, 2);
    sViewsWithIds.put(R.id.O0, 3);
    sViewsWithIds.put(R.id.K5, 4);
    sViewsWithIds.put(R.id.t, 5);
    sViewsWithIds.put(R.id.r, 6);
    sViewsWithIds.put(R.id.s, 7);
    sViewsWithIds.put(R.id.u, 8);
    sViewsWithIds.put(R.id.L5, 9);
    sViewsWithIds.put(R.id.t7, 10);
    sViewsWithIds.put(R.id.u7, 11);
    sViewsWithIds.put(R.id.q, 12);
    sViewsWithIds.put(R.id.o, 13);
    sViewsWithIds.put(R.id.J5, 14);
    sViewsWithIds.put(R.id.w7, 15);
    sViewsWithIds.put(R.id.x7, 16);
    sViewsWithIds.put(R.id.y7, 17);
    sViewsWithIds.put(R.id.z7, 18);
    sViewsWithIds.put(R.id.p, 19);
    sViewsWithIds.put(R.id.v7, 20);
  }

  public ShadowViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses a size of 21, which is the root in slot 0 plus the twenty ids mapped in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ShadowViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the base constructor's parameters. For example, slot 3 is the only
    // ImageView, and slots 10, 11, 15 to 18 and 20 are the TextViews.
    super(bindingComponent, root, 0, (ShadowLayout)bindings[13], (ShadowLayout)bindings[1], (ShadowLayout)bindings[12], (ShadowLayout)bindings[6], (ShadowLayout)bindings[7], (ShadowLayout)bindings[5], (ShadowLayout)bindings[8], (ShadowLayout)bindings[19], (ImageView)bindings[3], (ShadowLayout)bindings[2], (ShadowLayout)bindings[14], (ShadowLayout)bindings[4], (ShadowLayout)bindings[9], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[20], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[17], (TextView)bindings[18]);
    this.mRootView = (LinearLayout)bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which reaches executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag counts as pending, including the initial -1 and the 1 set by
      // invalidateAll.
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted, though nothing is stored and nothing is rebound.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never requests a rebind.
    return false;
  }
}
