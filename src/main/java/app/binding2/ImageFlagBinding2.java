/*
 * Binding with no variables over an inherited ImageView. fg only clears the flags and touches no
 * view, m3 reports every variable id as handled without storing it, and hv never reports a change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageFlagBinding2 extends ImageHolderBinding2 {

	public ImageFlagBinding2(Object bingingComponent, View root, ImageView image) {
		super(bingingComponent, root, image);
	}

	public long dirtyFlags;

	@Override
	public final void fg() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}

	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		return changed;
	}

	/**
	 * Sets bit 1 so that fR reports pending work until the next fg clears it.
	 */
	@Override
	public void jY() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}

		this.pw();
	}

	@Override
	public boolean fR() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			
		}

		return false;
	}


	@Override
	public boolean m3(int variableId, Object variable) {
		boolean handled = true;
		return handled;
	}
	
}
