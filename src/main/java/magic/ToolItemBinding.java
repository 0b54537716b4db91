/*
 * Binds a tool grid item: setTool or setVariable(55) stores a ToolsBean, marks dirty bit 0x1 and
 * requests a rebind, and executeBindings copies the bean's label and drawable into the base
 * class's label and icon views. invalidateAll marks bit 0x2, which causes the same full update.
 */
package magic;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.droidplugindemo.data.ToolsBean;

public class ToolItemBinding extends ToolBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	// 0x1: tool changed, 0x2: invalidateAll
	private long mDirtyFlags = -1L;

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	public ToolItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: 0 is the root layout, 1 the icon and 2 the label, as consumed by the
		// private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ToolItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(bindingComponent, root, 0
			, (ImageView) objects[1]
			, (TextView) objects[2]
			);
		// toolIcon and toolLabel are fields of the base class, assigned by the super call from
		// slots 1 and 2.
		this.toolIcon.setTag(null);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);
		this.toolLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet;
		if (55 == variableId) {
			setTool((ToolsBean) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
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
			// Replaces all flags with 0x2, which executeBindings treats like a tool change, so any
			// pending 0x1 is covered.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int value) {
		switch (localFieldId) {
		case 0:
			return false;
		}
		return false;
	}

	@Override
	public void setTool(@Nullable ToolsBean Tool) {
		this.mTool = Tool;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and zeroing the flags under the lock lets a setTool during binding queue
			// another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ToolsBean Tool = this.mTool;
		String toolLabel1 = null;
		Drawable toolDrawable = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null tool leaves the label and drawable null, and those nulls are still passed to
			// both adapters below.
			if (Tool != null) {
				// read Tool.label
				toolLabel1 = Tool.getLabel();
				// read Tool.drawable
				toolDrawable = Tool.getDrawable();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			DataBindingAdapters.setAnyImage(this.toolIcon, toolDrawable);
			TextViewBindingAdapter.setText(this.toolLabel, toolLabel1);
		}
	}
}
