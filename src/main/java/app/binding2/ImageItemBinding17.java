package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

/**
 * Binds a FrameLayout row that holds an ImageView and one included ImageBaseBinding4, with no
 * variables of its own. Invalidation, the lifecycle owner and the pending-bindings flush are all
 * forwarded to the included binding. This binding's own dirtyFlags only records that a pass is
 * due.
 */
public final class ImageItemBinding17 extends AbstractAvatarBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Shifts every printable character back to recover the included layout name
        char[] decodedChars = new char[51];
        for (int i = 0; i < 51; i++) {
            int charAt = "i|xvegxcmrgpyhicmxiqcqwkcywivcmrjscepfyqc5<::9;677:".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                // A negative result is raised by 94, the count of codes from 33 to 126, before 33
                // is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            decodedChars[i] = (char) charAt;
        }
        // The rebuilt characters form the single included layout name.
        String[] includedLayoutNames = {new String(decodedChars)};
        
        // The one included layout sits in view slot 1, matching the ImageBaseBinding4 cast in the
        // constructor.
        sIncludes.u(0, new int[]{1}, new int[]{R.layout.jrk}, includedLayoutNames);
        
        sViewsWithIds = new SparseIntArray();
        // The ImageView carries no binding tag and is found by its id R.id.lb5, landing in view
        // slot 2.
        sViewsWithIds.put(R.id.lb5, 2);
    }

    public long dirtyFlags = -1;

    public ImageItemBinding17(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding17(View rootView, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, rootView, (android.widget.ImageView) views[2], (ImageBaseBinding4) views[1]);
        
        
        // Linking the included binding back routes its rebind requests through this binding.
        if (includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        
        ((FrameLayout) views[0]).setTag(null);
        rootView.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing of its own is bound, so the pass only clears the bits and then flushes the
            // included binding.
            dirtyFlags = 0;
        }
        
        includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        // Pending work in the included binding also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh. The included binding is invalidated as well.
            dirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every id as set while storing nothing.
        return true;
    }

    @Override
    public final boolean hv(int fieldId, int localFieldId, Object object) {
        boolean changed = false;
        // Only field 0, the included binding, is handled. A localFieldId of 0 sets bit 0x1 and
        // reports a change; anything else returns false.
        if (fieldId != 0) {
            return false;
        }
        ImageBaseBinding4 imageBinding = (ImageBaseBinding4) object;
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
