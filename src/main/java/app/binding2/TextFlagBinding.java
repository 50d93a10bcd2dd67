/*
 * Binding with no variables on top of TextBinding8. Its only state is dirtyFlags, which jY sets to
 * 1 and fg zeroes without touching the TextView. m3 accepts any id, and hv always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextFlagBinding extends TextBinding8 {

	public TextFlagBinding(Object bingingComponent, View root, TextView text) {
		super(bingingComponent, root, text);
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
