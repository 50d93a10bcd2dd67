/*
 * Text binding whose constructor only forwards its arguments: it neither tags the root nor calls
 * jY, and dirtyFlags has no initializer and starts at 0, so fR returns false until jY sets it to
 * 1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class DetailTextBinding extends AbstractTextBinding {

	public long dirtyFlags;

	public DetailTextBinding(Object obj, View view, TextView textView) {
		super(obj, view, textView);
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (dirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void fg() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final void jY() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object obj) {
		return false;
	}
}
