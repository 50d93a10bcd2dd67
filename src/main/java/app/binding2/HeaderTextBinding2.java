/*
 * Binds a layout made of one TextView: slot 0 of kg's array becomes the text view, the root is
 * tagged with this binding under R.id.fxh, and jY marks it dirty. fR reports whether dirtyFlags is
 * nonzero; fg resets it to 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class HeaderTextBinding2 extends ListBinding2 {
	public HeaderTextBinding2(View root, eI component) {
		super(component, root, (TextView) kg(component, root, 1, null, null)[0]);
		textView.setTag(null);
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
	 * This initializer runs after super returns but before the constructor's jY call, which
	 * replaces -1 with 1.
	 */
	public long dirtyFlags = -1;
}
