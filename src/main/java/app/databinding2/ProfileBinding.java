/*
 * Concrete BaseTitleBinding whose layout nests two bindings, headerLayout and contentLayout, and
 * which passes one ResultDialogFragment view model to both. The public constructor collects seven
 * slots with kg. The private one picks them by index, links both nested bindings back through sK,
 * tags the root and calls jY. setViewModel sets bit 0x4 and calls pw. fg clears the bits and
 * forwards the view model to both nested bindings when bit 0x4 or 0x8 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.dialog5.ResultDialogFragment;
import app.strings.ReviewConfig;

public final class ProfileBinding extends BaseTitleBinding {

	public static final androidx.databinding.kg_2.cD includedLayouts;
	public static final SparseIntArray idViewMap;

	static {
		// Each array given to u below has two entries, in the same order as the slot indices 2 and
		// 3 and the two layout ids.
		String[] strArr = new String[2];
		strArr[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwxevxctmgocqic548<566::");
		strArr[1] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwxevxctmgocqic:<7696:5");
		includedLayouts = new androidx.databinding.kg_2.cD(7);
		includedLayouts.u(1, new int[]{2, 3}, new int[]{
				R.layout.j5q, R.layout.j5n}, strArr);
		// The map covers slots 4, 5 and 6. Together with slots 1 to 3 above and the root at 0,
		// that spans all seven slots.
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.lgt, 4);
		idViewMap.put(R.id.ijv, 5);
		idViewMap.put(R.id.ivh, 6);
	}

	public ProfileBinding(View root, androidx.databinding.eI bindingComponent) {
		this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 7, includedLayouts, idViewMap));
	}

	private ProfileBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
		// Slots 3 and 2 hold the two nested bindings and slots 5 and 6 hold TextViews. A slot
		// holding another type throws ClassCastException.
		super(bindingComponent, root, (LabelItemBase) bindings[3], (TextView) bindings[5], (LabelBase) bindings[2], (TextView) bindings[6]);
		final ImageView imageView = (ImageView) bindings[4];
		final FrameLayout frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
		constraintLayout.setTag(null);
		if (headerLayout != null) {
			headerLayout.sK = this;
		}
		if (contentLayout != null) {
			contentLayout.sK = this;
		}
		root.setTag(R.id.fxh, this);
		// jY replaces the all-ones initial flags with 0x8 and invalidates both nested bindings.
		jY();
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The checks stop at the first source of pending work: own flags, then contentLayout, then
		// headerLayout.
		if (contentLayout.fR()) {
			return true;
		}
		if (headerLayout.fR()) {
			return true;
		}
		return false;
	}

	@Override
	public final void fg() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ResultDialogFragment viewModel = this.viewModel;
		// 0xc is viewModel (0x4) plus invalidate-all (0x8). After only hv's case 1 fires, the
		// flags are 0x2, so 0x2 & 0xc = 0 and setViewModel is skipped, while al below still runs
		// on both nested bindings.
		if ((dirtyFlags & 0xcL) != 0) {
			headerLayout.setViewModel(viewModel);
			contentLayout.setViewModel(viewModel);
		}
		contentLayout.al();
		headerLayout.al();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		// case 0 sets 0x1 through onChangeItem and case 1 sets 0x2, each only for fieldId 0. fg
		// tests neither bit, so they only keep fR true until the next fg.
		switch (localFieldId) {
			case 0 : {
				LabelBase item = (LabelBase) object;
				return onChangeItem(fieldId);
			}
			case 1 : {
				LabelItemBase itemTitle = (LabelItemBase) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x2L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	public final boolean onChangeItem(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void jY() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		contentLayout.jY();
		headerLayout.jY();
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 4 selects the view model here, and notifyPropertyChanged in setViewModel
		// reports the same id.
		if (4 == variableId) {
			setViewModel((ResultDialogFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.nN(lifecycleOwner);
		contentLayout.nN(lifecycleOwner);
		headerLayout.nN(lifecycleOwner);
	}

	@Override
	public final void setViewModel(ResultDialogFragment ViewModel) {
		// The field is written before the bit is set, so an fg that sees 0x4 reads the new value.
		this.viewModel = ViewModel;
		synchronized(this) {
				mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		pw();
	}
	/* flag mapping
        flag 0 (0x1L): LabelBase binding changed
        flag 1 (0x2L): LabelItemBase binding changed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
