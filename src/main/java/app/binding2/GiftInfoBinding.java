/*
 * Shows whether a gift is a free lucky gift by passing GiftInfo.isFreeLuckyGift() to the inherited
 * icon view. setGift and a field-0 change of the gift set bit 1, and jY sets bit 4. fg acts only
 * when mask 5 (1|4) meets the bits it took; a null gift yields false. The callback is accepted
 * through m3 but ignored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import app.chat.GiftEvents;

public final class GiftInfoBinding extends GiftImageBinding2 {
	public GiftInfoBinding(Object bindingComponent, View root, ImageView image) {
		super(bindingComponent, root, image);
	}

	/**
	 * There is no initializer and no jY call in the constructor, so the flags start at 0. Nothing
	 * is applied until a setter, a gift change or jY sets a bit.
	 */
	public long dirtyFlags;
	
	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		GiftInfo gift = this.gift;
		boolean freeLuckyGift = false;
		if ((dirty & 5L) != 0L) {
			if (gift != null) {
				freeLuckyGift = gift.isFreeLuckyGift();
			}
		}

		if ((dirty & 5L) != 0L) {
			BindingAdapters.BindingAdapter.setFlag(this.icon, freeLuckyGift);
		}

	}

	@Override
	public final void setGift(GiftInfo gin) {
		this.qh(0, gin);
		this.gift = gin;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(10);
		this.pw();
	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		switch(localFieldId) {
		case 0:
			return onChangeGift(fieldId, (GiftInfo)object);
		default:
			return false;
		}
	}

	@Override
	public final void jY() {
		synchronized(this) {
			long allFlags = 4L;
			this.dirtyFlags = allFlags;
		}

		this.pw();
	}

	@Override
	public final boolean fR() {
		synchronized(this) {
			long flags = this.dirtyFlags;
			return flags != 0L? true:false;
		}
	}

	/**
	 * Id 10 routes to setGift and id 1 to setCallback; any other id reports false.
	 */
	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 10:
			this.setGift((GiftInfo)variable);
			break;
		case 1:
			this.setCallback((GiftEvents.BindingListener)variable);
			break;
		default:
			handled = false;
		}

		return handled;
	}

	@Override
	public final void setCallback(GiftEvents.BindingListener listener) {
		
	}

	/**
	 * Only field 0 of the gift counts as a change; every other field id is reported as unhandled
	 * and leaves the flags alone.
	 */
	private boolean onChangeGift(int fieldId, GiftInfo gift) {
		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}
			
			return true;
		}
		
		return false;
	}


}
