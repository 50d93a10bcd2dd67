/*
 * Binds a single-TextView layout into labelView, tags the root under R.id.fxh and starts dirty via
 * jY. Dirty state is one long that fR tests for nonzero and fg clears.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class LabelTextBinding extends AbstractTitleBinding {
	public LabelTextBinding(View root, eI component) {
		super(component, root, (TextView) kg(component, root, 1, null, null)[0]);
		labelView.setTag(null);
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

	/**
	 * Returns true for every variable id and stores nothing; hv likewise ignores every field
	 * change.
	 */
	@Override
	public final boolean m3(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object obj) {
		return false;
	}

	public long dirtyFlags = -1;
}
