/*
 * Binding for a layout with three included bindings (ItemTextBinding, ItemTimeBinding,
 * ItemMarkBinding) plus two mapped text views. The constructor maps seven view slots once, links
 * each include back to this binding and requests a full rebind. Pending checks, execution,
 * invalidation and the lifecycle owner are applied to this binding first and then forwarded to the
 * three includes. hv folds change reports from the includes into the dirtyFlags bit set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class CardPairBinding extends BaseContentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;
    /**
     * Bits are 0x1 for a mark change, 0x2 for a time change, 0x4 for a text change and 0x8 for
     * invalidateAll. The value is -1 until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1;
    public CardPairBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private CardPairBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots follow the static maps: 0 is the outer ConstraintLayout, 1 the inner one, 2 to 4
        // the includes, and 5 and 6 the text views found through viewIdMap.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[5], (ItemTextBinding) bindings[4], (ItemTimeBinding) bindings[2], (TextView) bindings[6], (ItemMarkBinding) bindings[3]);
        ((ConstraintLayout) mbinding1).setTag(null);
        final ItemTextBinding itemtextbinding = (ItemTextBinding) guideBinding;
        if (itemtextbinding != null) {
            // Setting mContainingBinding ties the include to this parent binding; each null check
            // skips an include whose slot held nothing.
            itemtextbinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ItemTimeBinding itemtimebinding = (ItemTimeBinding) itemBinding;
        if (itemtimebinding != null) {
            itemtimebinding.mContainingBinding = this;
        }
        final ItemMarkBinding itemmarkbinding = (ItemMarkBinding) payload;
        if (itemmarkbinding != null) {
            itemmarkbinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first; the includes are asked only when this binding is
            // clean, and the first pending one ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((ItemTimeBinding) itemBinding).hasPendingBindings()) {
            return true;
        }
        if (((ItemMarkBinding) payload).hasPendingBindings()) {
            return true;
        }
        if (((ItemTextBinding) guideBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Because flags are cleared before the include calls run, a change reported during
            // those calls sets a fresh bit instead of being wiped.
            dirtyFlags = 0;
        }
        ((ItemTimeBinding) itemBinding).al();
        ((ItemMarkBinding) payload).al();
        ((ItemTextBinding) guideBinding).al();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier include bits are dropped: flags of 0x3 become 8,
            // and a later time change makes them 8 | 2 = 10.
            dirtyFlags = 8;
        }
        ((ItemTimeBinding) itemBinding).invalidateAll();
        ((ItemMarkBinding) payload).invalidateAll();
        ((ItemTextBinding) guideBinding).invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the included binding that changed.
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 from an include counts as a change; any other fieldId, or a localFieldId
        // outside 0 to 2, returns false and leaves the flags as they were.
        switch (localFieldId) {
            case 0:
                final ItemMarkBinding mark = (ItemMarkBinding) object;
                return onChangeMark(fieldId);
            case 1:
                final ItemTimeBinding time = (ItemTimeBinding) object;
                return onChangeTime(fieldId);
            case 2:
                final ItemTextBinding text = (ItemTextBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMark(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ItemTimeBinding) itemBinding).setLifecycleOwner(lifecycleOwner);
        ((ItemMarkBinding) payload).setLifecycleOwner(lifecycleOwner);
        ((ItemTextBinding) guideBinding).setLifecycleOwner(lifecycleOwner);
    }

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

    static {
        // Sized to the same seven slots passed to mapBindings. The entries below list slot 4 under
        // slot 0, and slots 2 and 3 under slot 1, which are the slots the constructor casts to
        // include bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.u(0, 
            new int[] { 4  },
            new int[] { R.layout.ozw  },
            new String[] { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicwygc57569<4<5<")  });
        includedLayouts.u(1, 
            new int[] { 2, 3  },
            new int[] { R.layout.o06, R.layout.o02  },
            new String[] { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicwygc;66==4866"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicwygc69;8756;4")  });
        // Maps the two plain view ids to slots 5 and 6, which the constructor reads as text views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fxo, 5);
        viewIdMap.put(R.id.iko, 6);
    }
}
