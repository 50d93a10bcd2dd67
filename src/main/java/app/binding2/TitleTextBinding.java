/*
 * Binds a single-TextView layout: the view from slot 0 of kg's array fills textView, the root gets
 * this binding as its R.id.fxh tag, and jY marks it dirty. fR and fg read and clear the one
 * dirtyFlags value.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class TitleTextBinding extends BadgeTextBinding {
	public TitleTextBinding(View root, eI component) {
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
	 * Starts at -1, but the constructor's jY call overwrites it with 1 before construction
	 * finishes.
	 */
	public long dirtyFlags = -1;
}
