/*
 * Binds one private-file list item from a PrivateFileBean set through setBean or setVariable(44).
 * Setters and invalidateAll record bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits and pushes bean values into the views. Bit 0x1
 * marks a bean change, 0x2 a full refresh.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.data.PrivateFileBean;
import com.origin.uilibrary.genaralroundlayout.widget.GeneralRoundConstraintLayout;

public class PrivateFileItemBinding extends ItemBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 5 of the mapped view array is the view with this id; the constructor hands it to
		// the base class as its round layout.
		sViewsWithIds.put(R.id.box_image, 5);
	}

	// 0x1: bean changed, 0x2: invalidateAll
	private long mDirtyFlags = -1L;

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;

	@NonNull
	private final TextView countText;

	@NonNull
	private final ImageView imageView;

	@NonNull
	private final RelativeLayout selectedLayout;

	@NonNull
	private final TextView nameText;

	public PrivateFileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots are mapped: indices 0 to 4 fill this class's view fields and 5 the base-class
		// layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private PrivateFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		super(bindingComponent, root, 0
			, (GeneralRoundConstraintLayout) objects[5]);
		this.mRootLayout = (ConstraintLayout) objects[0];
		this.mRootLayout.setTag(null);
		this.imageView = (ImageView) objects[1];
		this.imageView.setTag(null);
		this.countText = (TextView) objects[2];
		this.countText.setTag(null);
		this.selectedLayout = (RelativeLayout) objects[3];
		this.selectedLayout.setTag(null);
		this.nameText = (TextView) objects[4];
		this.nameText.setTag(null);
		setRootTag(root);
		// invalidateAll sets the full-refresh bit, so the first executeBindings fills every view,
		// including the count background.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet;
		// 44 is the only variable id this layout accepts; any other id returns false so the caller
		// knows it was not set.
		if (44 == variableId) {
			setBean((PrivateFileBean) variable);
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
			// Overwrites rather than ORs: 0x2 alone already triggers every update in
			// executeBindings, so a pending 0x1 is covered.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int value) {
		switch (localFieldId) {
		case 0:
			// No observable fields are registered, so every change report returns false and never
			// triggers a rebind here.
			return false;
		}
		return false;
	}

	@Override
	public void setBean(@Nullable PrivateFileBean Bean) {
		this.mBean = Bean;
		synchronized (this) {
			// The flag is set under the same lock executeBindings uses to take and clear the
			// flags.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and zeroed together, so a setBean arriving during this pass marks 0x1
		// again and schedules another bind instead of being dropped.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PrivateFileBean Bean = this.mBean;
		String beanNum = null;
		int countTextVisibility = 0;
		boolean beanIsSelect = false;
		int selectedLayoutVisibility = 0;
		String beanName = null;
		// "" rather than null: setPreviewImage takes a non-null path.
		String beanPreviewImage = "";
		int beanNum1 = 0;
		boolean beanMorethan = false;

		// A null bean still binds: the name is null and the preview "", selectedLayout is GONE, and the
		// count shows "0个". A num of 3 shows "3个"; a num of -1 hides the count view.
		if ((dirtyFlags & 0x3L) != 0) {

			if (Bean != null) {
				// read Bean.name
				beanName = Bean.getName();
				// read Bean.isSelect
				beanIsSelect = Bean.isSelect();
				// read Bean.previewImage
				beanPreviewImage = Bean.getPreviewImage();
				// read Bean.num
				beanNum1 = Bean.getNum();
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanIsSelect) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// read Bean.isSelect ? View.VISIBLE : View.GONE
			selectedLayoutVisibility = beanIsSelect ? View.VISIBLE : View.GONE;
			// read Bean.num==-1
			beanMorethan = (beanNum1) == (-1);
			// read Bean.num+"个"
			beanNum = (beanNum1) + ("个");
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanMorethan) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// read Bean.num==-1 ? View.GONE : View.VISIBLE
			countTextVisibility = beanMorethan ? View.GONE : View.VISIBLE;
		}

		// Either a bean change or a full refresh rewrites all five bound properties from the
		// values computed above.
		if ((dirtyFlags & 0x3L) != 0) {
			DataBindingAdapters.setPreviewImage(this.imageView, beanPreviewImage);
			TextViewBindingAdapter.setText(this.countText, beanNum);
			this.countText.setVisibility(countTextVisibility);
			this.selectedLayout.setVisibility(selectedLayoutVisibility);
			TextViewBindingAdapter.setText(this.nameText, beanName);
		}
		// The count background is set only on a full refresh, since it does not depend on the
		// bean.
		if ((dirtyFlags & 0x2L) != 0) {
			DataBindingAdapters.setTopNumBackground(this.countText, "");
		}
	}
}
