/*
 * Shows a mic gift user's position as text and hides the view for the owner. setMicGiftUserInfo
 * and a field-0 change of the info set bit 1, and jY sets bit 4. fg updates the TextView only when
 * mask 5 (1|4) meets the bits it took. The presenter is accepted through m3 but not kept.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo;
import app.databinding.TextAdapters;
import app.chat.GiftEvents;

public final class MicGiftTextBinding extends MicGiftBinding {

	/**
	 * Reads the TextView from element 0 of kg's result and clears its tag. It then stores this
	 * binding on the root under R.id.fxh and starts the initial full refresh through jY.
	 */
	public MicGiftTextBinding(View rootView, eI bindingComponent) {
		super(rootView, 1, bindingComponent);
		Object[] bindings = kg_2.kg(bindingComponent, rootView, 1, null, null);
		this.text = (TextView)bindings[0];
		this.text.setTag(null);

		rootView.setTag(R.id.fxh, this);

		jY();
	}

	/**
	 * Starts at -1 until the constructor's jY call sets it to 4.
	 */
	public long dirtyFlags = -1L;

	public final TextView text;



	/**
	 * Example: position 3 with owner false gives the text "3" and visibility 0 (View.VISIBLE).
	 * Owner true still writes "3" but hides the view. With no info set, position stays 0 and owner
	 * false, so "0" is shown.
	 */
	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		MicGiftUserInfo micGiftUserInfo = this.micGiftUserInfo;
		String positionText = null;
		int visibility = 0;

		if ((dirty & 5L) != 0L) {
			boolean owner = false;
			int position = 0;
			if (micGiftUserInfo != null) {
				position = micGiftUserInfo.getPosition();
				owner = micGiftUserInfo.isOwner();
			}

			if ((dirty & 5L) != 0L) {
				dirty |= owner ? 16L : 8L;
			}

			positionText = position + "";
			// hidden (View.GONE) for the owner
			visibility = owner ? 8 : 0;
		}

		if ((dirty & 5L) != 0L) {
			TextAdapters.NameAdapter.setText(this.text, positionText);
			this.text.setVisibility(visibility);
		}

	}

	@Override
	public final void jY() {
		synchronized(this) {
			dirtyFlags = 4L;
		}

		pw();
	}

	/**
	 * Id 10 sets the info and id 1 the presenter; anything else returns false.
	 */
	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 10:
			this.setMicGiftUserInfo((MicGiftUserInfo)variable);
			break;
		case 1:
			this.setPresenter((GiftEvents.GiftUserAdapter)variable);
			break;
		default:
			handled = false;
		}

		return handled;
	}


	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		switch(localFieldId) {
		case 0:
			return onChangeMicGiftUserInfo(fieldId, (MicGiftUserInfo) object);
		default:
			return false;
		}
	}

	@Override
	public void setMicGiftUserInfo(MicGiftUserInfo micGiftUserInfo) {
		this.qh(0, micGiftUserInfo);
		this.micGiftUserInfo = micGiftUserInfo;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(10);
		this.pw();
	}


	@Override
	public final boolean fR() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Only field 0 of the info marks it dirty; other field ids are ignored and return false.
	 */
	private final boolean onChangeMicGiftUserInfo(int fieldId, MicGiftUserInfo micGiftUserInfo) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	@Override
	public void setPresenter(GiftEvents.GiftUserAdapter listener) {
	}



}
