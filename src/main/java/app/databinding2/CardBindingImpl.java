/*
 * Concrete binding over a single CardView with no nested bindings and no stored variable. jY sets
 * bit 0x2 and calls pw, and fR reports true while any bit is set. fg only clears the bits, so
 * nothing is written to the card. m3 recognises variable id 4 and no other.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.live.ui3.CmsBannerDialogFragment;

public final class CardBindingImpl extends CardViewBinding  {

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void fg() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	// dirty flag
	public long mDirtyFlags;

	/**
	 * No field is observed, so every change notification is declined.
	 */
	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		return false ;
	}

	@Override
	public final void jY() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean variableSet = true;
		// Any other id returns false. For id 4 the value is cast but not kept: a non-null value of
		// another type throws ClassCastException, while null passes.
		if (4 == variableId) {
			CmsBannerDialogFragment item = (CmsBannerDialogFragment) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setItem(CmsBannerDialogFragment Item) {
	}

	public CardBindingImpl(Object bindingComponent, View root, CardView cardView) {
		super(bindingComponent, root, cardView);
	}
}
