/*
 * Static binding like ImageStaticBinding but built on ContainerBinding3. It fetches the ImageView
 * from element 0 of kg's result only to clear its tag and keeps no field for it. It then registers
 * on the root under R.id.fxh and calls jY.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageTagBinding extends ContainerBinding3 {

	public ImageTagBinding(View root, eI bindingComponent) {
		super(root, 0, bindingComponent);
		Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
		ImageView image = (ImageView)bindings[0];
		image.setTag((Object)null);
		root.setTag(R.id.fxh, this);
		jY();
	}
	
	/**
	 * Holds -1 until jY in the constructor sets it to 1. fg then zeroes it without updating any
	 * view, after which fR returns false.
	 */
	public long dirtyFlags = -1L;
	
	@Override
	public final void fg() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final void jY() {
		synchronized(this) {
			dirtyFlags = 1L;
		}

		this.pw();
	}

	@Override
	public final boolean fR() {
		synchronized(this) {
			long flag = dirtyFlags;
			if (flag != 0L) {
				return true;
			}
		}

		return false;
	}


	@Override
	public final boolean m3(int variableId, Object object) {
		boolean handled = true;
		return handled;
	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		return changed;
	}
}
