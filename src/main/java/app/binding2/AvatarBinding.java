/*
 * Concrete binding for a one-ImageView layout: the constructor takes slot 0 of kg's array as the
 * image, tags the root with this binding under R.id.fxh and marks itself dirty through jY. Dirty
 * state is a single long; fR reports whether it is nonzero and fg clears it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class AvatarBinding extends AbstractAvatarBinding {
	public AvatarBinding(View root, eI component) {
		super(component, root, (ImageView) kg(component, root, 1, null, null)[0]);
		iconView.setTag(null);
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

	public long dirtyFlags = -1;
}
