/*
 * Binds a layout whose only bound view is a plain View, taken from slot 0 of kg's array into
 * innerView. The root is tagged with this binding under R.id.fxh, and jY sets dirtyFlags to 1,
 * which fR reports and fg clears.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class ViewItemBinding extends AbstractViewBinding {
	public ViewItemBinding(View root, eI component) {
		super(component, root, (View) kg(component, root, 1, null, null)[0]);
		innerView.setTag(null);
		root.setTag(R.id.fxh, this);
		jY();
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

	/**
	 * Field initializers run after super returns, so -1 is set first and then replaced by 1 in jY.
	 */
	public long dirtyFlags = -1;
}
