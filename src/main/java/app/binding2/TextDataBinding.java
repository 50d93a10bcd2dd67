/*
 * Variable-free binding over TextOnlyBinding7's TextView. jY sets bit 1, fR reports it, and fg
 * clears it without changing the text. m3 treats every variable id as handled, and hv never
 * reports a change.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextDataBinding extends TextOnlyBinding7 {

	public TextDataBinding(Object bingingComponent, View root, TextView text) {
		super(bingingComponent, root, text);
	}

	public long dirtyFlags;

	@Override
	public final void fg() {
		synchronized(this) {
			dirtyFlags = 0L;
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
			dirtyFlags = 1L;
		}

		this.pw();
	}

	@Override
	public boolean fR() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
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
