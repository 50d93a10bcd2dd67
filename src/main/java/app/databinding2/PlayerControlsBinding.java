/*
 * Concrete SvgaListBinding whose layout nests three image bindings (header, footer and toolbar).
 * It fans two variables, a ChoiceDialogFragment item and a SessionViewModel settings, out to all
 * three. The public constructor gathers nine slots with kg and hands them by index to the private
 * one. That constructor links the nested bindings back, tags the root and calls jY. setItem and
 * setSettings each set their own bit and call pw. fg consumes the bits and pushes only the
 * variables whose bit, or the invalidate-all bit, is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.dialog6.ChoiceDialogFragment;
import app.bag3.SessionViewModel;
import app.strings.ReviewConfig;
import app.binding2.ImageItemBase;

public final class PlayerControlsBinding extends SvgaListBinding {

	public static final androidx.databinding.kg_2.cD includedLayouts;
	public static final SparseIntArray idViewMap;

	static {
		// The strings, the slot indices 3, 4 and 5, and the layout ids handed to u below each have
		// three entries in matching order.
		String[] strArr = new String[3];
		strArr[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwytivc{mrcgpemqcvi{evhwc5==66=:;69");
		strArr[1] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwytivc{mrcgpemqcvi{evhwc6<8799;44");
		strArr[2] = ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwytivc{mrcgpemqcvi{evhwc584=9674=6");
		includedLayouts = new androidx.databinding.kg_2.cD(9);
		includedLayouts.u(1, new int[]{3, 4, 5}, new int[]{
				R.layout.j5r, R.layout.j5x, R.layout.j5u}, strArr);
		// The map assigns slots 2, 6, 7 and 8. Together with slot 1 and slots 3 to 5 above, that
		// fills indices 1 to 8 of the nine-entry array, and the constructor reads index 0 as the
		// root FrameLayout.
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.fv3, 2);
		idViewMap.put(R.id.i6o, 6);
		idViewMap.put(R.id.i6u, 7);
		idViewMap.put(R.id.o9j, 8);
	}

	public PlayerControlsBinding(View root, androidx.databinding.eI bindingComponent) {
		this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 9, includedLayouts, idViewMap));
	}

	private PlayerControlsBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
		// The indices map to parameters as follows: 2 is rootView, 4 is the header, 3 is the
		// footer, 6 is iconView, 7 is svgaView, 8 is recyclerView and 5 is the toolbar. A slot
		// holding a different type fails its cast with ClassCastException.
		super(bindingComponent, root, (View) bindings[2], (ImageItemBase2) bindings[4], (ImageBase) bindings[3], (ImageView) bindings[6],  (SVGAImageView) bindings[7]
			, (RecyclerView) bindings[8], (ImageItemBase) bindings[5]);
		if (headerBinding != null) {
			headerBinding.sK = this;
		}
		final FrameLayout frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
		constraintLayout.setTag(null);
		if (footerBinding != null) {
			footerBinding.sK = this;
		}
		if (toolbarBinding != null) {
			toolbarBinding.sK = this;
		}
		root.setTag(R.id.fxh, this);
		// jY runs last, after the nested bindings are linked. It replaces the all-ones initial
		// flags with 0x20 and cascades to the three nested bindings.
		jY();
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The checks stop at the first source of pending work, in this order: own flags, footer,
		// header, toolbar.
		if (footerBinding.fR()) {
			return true;
		}
		if (headerBinding.fR()) {
			return true;
		}
		if (toolbarBinding.fR()) {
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
		ChoiceDialogFragment item = this.item;
		SessionViewModel settings = this.settings;
		// 0x28 is item (0x8) plus invalidate-all (0x20). After setSettings alone the flags are
		// 0x10, so 0x10 & 0x28 = 0 and bindItem is skipped.
		if ((dirtyFlags & 0x28L) != 0) {
			headerBinding.bindItem(item);
			footerBinding.bindItem(item);
			toolbarBinding.bindItem(item);
		}
		// 0x30 is settings (0x10) plus invalidate-all (0x20). After jY the flags are 0x20, so both
		// this block and the item block run.
		if ((dirtyFlags & 0x30L) != 0) {
			headerBinding.bindDetail(settings);
			footerBinding.bindDetail(settings);
			toolbarBinding.bindDetail(settings);
		}
		// al is called on all three nested bindings on every pass, even when only hv's bits 0x1,
		// 0x2 or 0x4 were set.
		footerBinding.al();
		headerBinding.al();
		toolbarBinding.al();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		// localFieldId 0 is the header, 1 the toolbar and 2 the footer. Each sets its own bit only
		// for fieldId 0; any other combination returns false.
		switch (localFieldId) {
			case 0 : {
				ImageItemBase2 header = (ImageItemBase2) object;
				return onChangeHeader(fieldId);
			}
			case 1 : {
				ImageItemBase title = (ImageItemBase) object;
				return onChangeTitle(fieldId);
			}
			case 2 : {
				ImageBase footer = (ImageBase) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x4L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}
	public final boolean onChangeHeader(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeTitle(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void jY() {
		synchronized(this) {
				mDirtyFlags = 0x20L;
		}
		footerBinding.jY();
		headerBinding.jY();
		toolbarBinding.jY();
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 35 selects settings. As with id 4, a non-null value of the wrong type fails the cast.
		if (4 == variableId) {
			setItem((ChoiceDialogFragment) variable);
		}
		else if (35 == variableId) {
			setSettings((SessionViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.nN(lifecycleOwner);
		footerBinding.nN(lifecycleOwner);
		headerBinding.nN(lifecycleOwner);
		toolbarBinding.nN(lifecycleOwner);
	}

	@Override
	public final void setItem(ChoiceDialogFragment Item) {
		this.item = Item;
		synchronized(this) {
				mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(4);
		pw();
	}

	@Override
	public final void setSettings(SessionViewModel Settings) {
		this.settings = Settings;
		synchronized(this) {
				mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(35);
		pw();
	}
	/* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): footerBinding
        flag 3 (0x8L): item
        flag 4 (0x10L): settings
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
