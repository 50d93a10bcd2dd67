/*
 * Shows a bag item's selection state on one ImageView. Setters and item-change callbacks set bits
 * in dirtyFlags: 1 for a new or wholly changed item, 4 for field 29 of the item, and 8 for the
 * full refresh from jY. fg takes and clears those bits under the lock. If any bit of mask 13
 * (1|4|8) is set, it passes isSelect() to the image, or false when no item is set. The presenter
 * is accepted but not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public final class BagSelectBinding extends BagItemBinding2 {

	/**
	 * The ImageView is element 0 of the array kg returns. The binding is stored on the root view
	 * under R.id.fxh so getTag can read it back, and jY marks everything dirty.
	 */
	public BagSelectBinding(View rootView, eI bindingComponent) {
		super(bindingComponent, rootView, (ImageView)kg_2.kg(bindingComponent, rootView, 1, null, null)[0]);
		image.setTag(null);
		rootView.setTag(R.id.fxh, this);
		jY();
	}

	/**
	 * Starts at -1 (every bit set) until the constructor's jY call replaces it with 8.
	 */
	public long dirtyFlags = -1L;

	/**
	 * The flags are copied and zeroed inside the lock, so a setter that runs during the view
	 * update sets a fresh bit instead of being wiped. Example: after setBagItem alone, dirty is 1
	 * and 1 & 13 = 1, so the image gets the item's selection.
	 */
	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		BagPropertyItem bagItem = this.bagItem;
		boolean selected = false;
		if ((dirty & 13L) != 0L) {
			if (bagItem != null) {
				selected = bagItem.isSelect();
			}
		}

		if ((dirty & 13L) != 0L) {
			BindingAdapters.BindingAdapter.setFlag(this.image, selected);
		}

	}

	@Override
	public final void jY() {
		synchronized(this) {
			dirtyFlags = 8L;
		}

		pw();
	}

	/**
	 * Variable id 10 sets the bag item and id 1 the presenter; any other id returns false.
	 */
	@Override
	public final boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 10:
			this.setBagItem((BagPropertyItem)variable);
			break;
		case 1:
			this.setPresenter((BagItem)variable);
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
			return onChangeBagItem(fieldId, (BagPropertyItem) object);
		default:
			return false;
		}
	}

	@Override
	public void setBagItem(BagPropertyItem bagItem) {
		this.qh(0, bagItem);
		this.bagItem = bagItem;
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

	// field 0 is a change of the whole item, field 29 a change that affects the selection flag
	private boolean onChangeBagItem(int fieldId, BagPropertyItem bagItem) {
		switch(fieldId) {
		case 0:
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		case 29:
			synchronized(this) {
				this.dirtyFlags |= 4L;
			}

			return true;
		default:
			return false;
		}
	}

	@Override
	public void setPresenter(BagItem listener) {
		
	}

}
