/*
 * Concrete CardRowBinding with two nested bindings and no variables of its own. The public
 * constructor collects five slots with kg, and the private one passes slot 3 as the
 * MainLayoutBinding and slot 2 as the ListBinding2. It then links both back through sK, clears the
 * tags of the two ConstraintLayouts, tags the root and calls jY. Each binding pass only clears the
 * bits and calls al on both nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;

public final class ProfileHeaderBinding extends CardRowBinding {

	public static final androidx.databinding.kg_2.cD includedLayouts;
	public static final SparseIntArray idViewMap;

	static {
		// Both arrays given to u below have two entries, lining up with slot indices 2 and 3 and
		// their two layout ids.
		String[] strArr = new String[2];
		strArr[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc=4877;:9=");
		strArr[1] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc56;;=4674=");
		includedLayouts = new androidx.databinding.kg_2.cD(5);
		includedLayouts.u(1, new int[]{2, 3}, new int[]{
				R.layout.jaj, R.layout.jac}, strArr);
		// Slot 4 is the one view located through the id map. It is read back as labelView in the
		// constructor.
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.ijy, 4);
	}

	public ProfileHeaderBinding(View root, androidx.databinding.eI bindingComponent) {
		this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 5, includedLayouts, idViewMap));
	}

	private ProfileHeaderBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (MainLayoutBinding) bindings[3], (ListBinding2) bindings[2]);
		final TextView labelView = (TextView) bindings[4];
		// The nested bindings are linked back to this one through sK only when non-null. fR, fg,
		// jY and nN later dereference them without a check.
		if (includeBinding != null) {
			includeBinding.sK = this;
		}
		final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);
		final ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
		innerLayout.setTag(null);
		if (listBinding != null) {
			listBinding.sK = this;
		}
		root.setTag(R.id.fxh, this);
		jY();
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (listBinding.fR()) {
			return true;
		}
		if (includeBinding.fR()) {
			return true;
		}
		return false;
	}

	@Override
	public final void fg() {
		synchronized (this) {
			// No bit is examined. Whatever is set, fg clears it and then runs al on the list
			// binding and the main binding, so any pending bit leads to the same work.
			mDirtyFlags = 0;
		}
		listBinding.al();
		includeBinding.al();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		// case 0 is the list binding (bit 0x1) and case 1 the main binding (bit 0x2). Each is
		// flagged only for fieldId 0; anything else returns false.
		switch (localFieldId) {
			case 0 : {
				ListBinding2 list = (ListBinding2) object;
				return onChangeList(fieldId);
			}
			case 1 : {
				MainLayoutBinding include = (MainLayoutBinding) object;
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
	public final boolean onChangeList(int fieldId) {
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
				// Replaces the all-ones initial value with 0x4, then invalidates the list binding
				// and the main binding.
				mDirtyFlags = 0x4L;
		}
		listBinding.jY();
		includeBinding.jY();
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		// Returns true for every variableId and value without storing anything.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.nN(lifecycleOwner);
		listBinding.nN(lifecycleOwner);
		includeBinding.nN(lifecycleOwner);
	}
	/* flag mapping
        flag 0 (0x1L): listBinding
        flag 1 (0x2L): includeBinding
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
