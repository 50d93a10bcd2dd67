/*
 * Concrete ButtonBarBinding that forwards its RoomDialogFragment item into the nested
 * ContainerBinding. setItem stores the item, sets bit 0x2 and calls pw. fg later takes and clears
 * the bits and calls bindItem on the nested binding when the item or invalidate-all bit is set. jY
 * sets 0x4 and cascades to the nested binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syradex.lite.vibe.app.R;

import app.dialog6.RoomDialogFragment;

public final class DialogHeaderBinding extends ButtonBarBinding {

	public static final androidx.databinding.kg_2.cD includedLayouts;
	public static final SparseIntArray idViewMap;

	static {
		// Decode the obfuscated string character by character
		char[] chars = new char[50];
		// Only characters from 33 to 127 are transformed; all others are copied unchanged. A
		// negative helper result is raised by 94 before the offset 33 is added back.
		for (int i = 0; i < 50; i++) {
			int ch = "i|xvegxcmrgpyhichmepskcwytivc{mrcmrzmxic54<9=<55<=".charAt(i);
			if (ch <= 127 && ch >= 33) {
				int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			chars[i] = (char) ch;
		}
		String[] strArr = {new String(chars)};
		includedLayouts = new androidx.databinding.kg_2.cD(3);
		includedLayouts.u(0, new int[]{1}, new int[]{
				R.layout.j5y}, strArr);
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.i7y, 2);
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includeBinding.fR()) {
			return true;
		}
		return false;
	}

	@Override
	public final void fg() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and clearing the flags in one synchronized block means a setItem that runs
			// after the snapshot sets its bit again for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RoomDialogFragment item = this.item;
		// 0x6 covers the item bit 0x2 and the invalidate-all bit 0x4. After a notification from
		// the nested binding alone, the flags are 0x1, so 0x1 & 0x6 = 0 and bindItem is skipped,
		// but al below still runs.
		if ((dirtyFlags & 0x6L) != 0) {
			includeBinding.bindItem(item);
		}
		includeBinding.al();
	}
	// dirty flag
	public long mDirtyFlags;

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 : {
				ContainerBinding include = (ContainerBinding) object;
				// Only fieldId 0 counts. It sets 0x1, which fg does not test, so its effect is to
				// keep fR true until the next fg.
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final void jY() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		includeBinding.jY();
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setItem((RoomDialogFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.nN(lifecycleOwner);
		includeBinding.nN(lifecycleOwner);
	}

	@Override
	public final void setItem(RoomDialogFragment Item) {
		// The field is written before the bit is set, so an fg that sees 0x2 reads the new item.
		this.item = Item;
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		pw();
	}

	public DialogHeaderBinding(Object bindingComponent, View root, ContainerBinding header, FrameLayout rootLayout) {
		super(bindingComponent, root, header, rootLayout);
	}
	/* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
