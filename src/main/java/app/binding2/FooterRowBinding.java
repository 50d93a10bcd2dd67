/*
 * Binding for a row with three included bindings inside a FrameLayout and a ConstraintLayout, plus
 * an image view and text views. Construction maps eight slots once, links each include to this
 * binding, tags the root with it and marks everything dirty. Pending checks, execution,
 * invalidation and the lifecycle owner are applied here first. They are then forwarded to
 * progressInclude, overlayInclude and controlsInclude, in that order, while hv records include
 * changes as dirtyFlags bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class FooterRowBinding extends BannerBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;
    /**
     * Bits are 0x1 from onChangeProgress, 0x2 from onChangeOverlay and 0x4 from the controls case;
     * invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1;
    public FooterRowBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private FooterRowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the outer FrameLayout and slot 1 the ConstraintLayout inside it, and both get
        // their tags cleared. Slots 2 to 4 are the includes, 5 the image view and 7 the text view
        // passed to the base.
        super(bindingComponent, root, (ImageView) bindings[5], (ThumbnailImageBinding3) bindings[4], (ViewHolderBaseBinding) bindings[2], (BodyTextBinding) bindings[3], (TextView) bindings[7]);
        final TextView textview0 = (TextView) bindings[6];
        if (controlsInclude != null) {
            controlsInclude.mContainingBinding = this;
        }
        if (progressInclude != null) {
            progressInclude.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (overlayInclude != null) {
            overlayInclude.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits come first, then progress, overlay and controls; the first pending source
            // returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        if (overlayInclude.hasPendingBindings()) {
            return true;
        }
        if (controlsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        progressInclude.al();
        overlayInclude.al();
        controlsInclude.al();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any include bits with 8; an overlay change afterwards gives 8 | 2 = 10,
            // and executeBindings returns the flags to 0.
            dirtyFlags = 8;
        }
        progressInclude.invalidateAll();
        overlayInclude.invalidateAll();
        controlsInclude.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the included binding that changed.
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the ThumbnailImageBinding3, 1 the ViewHolderBaseBinding and 2 the
        // BodyTextBinding; each sets its bit only for fieldId 0, and an unknown local id returns
        // false.
        switch (localFieldId) {
            case 0:
                final ThumbnailImageBinding3 progress = (ThumbnailImageBinding3) object;
                return onChangeProgress(fieldId);
            case 1:
                final ViewHolderBaseBinding overlay = (ViewHolderBaseBinding) object;
                return onChangeOverlay(fieldId);
            case 2:
                final BodyTextBinding controls = (BodyTextBinding) object;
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
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOverlay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
        overlayInclude.setLifecycleOwner(lifecycleOwner);
        controlsInclude.setLifecycleOwner(lifecycleOwner);
    }

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

    static {
        // The include entry sits under slot 1, the inner ConstraintLayout, and lists include slots
        // 2, 3 and 4 with one layout each.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.u(1, 
            new int[] { 2, 3, 4  },
            new int[] { R.layout.o0k, R.layout.o0q, R.layout.o0n  },
            new String[] { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjspps{ckymhic5859<887=:"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjspps{ckymhic597595<77;"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjspps{ckymhic6;775<96=")  });
        // Slots 5 to 7 are found by id: 5 is the image view, 7 the text view passed to the base
        // and 6 another text view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fim, 5);
        viewIdMap.put(R.id.iqh, 6);
        viewIdMap.put(R.id.iq9, 7);
    }
}
