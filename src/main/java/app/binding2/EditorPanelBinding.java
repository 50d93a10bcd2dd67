/*
 * Binds a layout whose root LinearLayout holds an EditText and one included layout bound by
 * ImageHolderBinding. The static block registers that include and the EditText id so kg returns
 * three slots: 0 the container, 1 the include's binding, 2 the EditText. The constructor links the
 * include back to this parent; jY, fR, fg and nN then also act on the include, and hv maps its
 * changes to bit 0x1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.DB;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class EditorPanelBinding extends SearchBarBinding {
	public static final kg_2.cD includedLayouts = new kg_2.cD(3);
	public static final SparseIntArray viewIds;

	static {
		// The include's layout name is stored encoded and decoded here.
		char[] chars = new char[45];
		for (int i = 0; i < 45; i++) {
			int c = "i|xvegxcmrgpyhicegxmzmx}cywivcuyiv}c5<5;8888=".charAt(i);
			// Only characters from 33 to 127 pass through DB.hW; anything else, such as a space,
			// is copied unchanged.
			if (c <= 127 && c >= 33) {
				int shifted = DB.hW(c, 33, 4, 94);
				// Adding 94 lifts a negative result by one full cycle of the 94 printable
				// characters before 33 is added back.
				if (shifted < 0) {
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		String[] layoutNames = {new String(chars)};
		includedLayouts.u(0, new int[]{1}, new int[]{R.layout.ou6}, layoutNames);
		viewIds = new SparseIntArray();
		// Maps R.id.fvu to slot 2, which the constructor reads as the EditText.
		viewIds.put(R.id.fvu, 2);
	}

	public EditorPanelBinding(View root, eI component) {
		this(root, component, kg(component, root, 3, includedLayouts, viewIds));
	}

	private EditorPanelBinding(View root, eI component, Object[] bindings) {
		super(component, root, (EditText) bindings[2], (LinearLayout) bindings[0], (ImageHolderBinding) bindings[1]);
		container.setTag(null);
		kg_2 includedBinding = imageHolder;
		if (includedBinding != null) {
			includedBinding.sK = this;
		}
		root.setTag(R.id.fxh, this);
		jY();
	}

	@Override
	public final boolean fR() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (imageHolder.fR()) {
			return true;
		}
		return false;
	}

	@Override
	public final void fg() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		imageHolder.al();
	}

	@Override
	public final void jY() {
		synchronized (this) {
			dirtyFlags = 0x2;
		}
		imageHolder.jY();
		pw();
	}

	@Override
	public final boolean m3(int variableId, Object variable) {
		return true;
	}

	@Override
	public final void nN(LifecycleOwner lifecycleOwner) {
		super.nN(lifecycleOwner);
		imageHolder.nN(lifecycleOwner);
	}

	public long dirtyFlags = -1;

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object obj) {
		switch (localFieldId) {
			case 0:
				return onChangeImageHolder((ImageHolderBinding) obj, fieldId);
		}
		return false;
	}

	private boolean onChangeImageHolder(ImageHolderBinding imageHolderBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// After jY the value is 0x2; a fieldId 0 change from the include then makes it
				// 0x3.
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
}
