/*
 * Concrete PlayerBinding3 that drives two included bindings, imageSlot and menu, from a shared
 * LiveRoomActivity model. setModel, invalidateAll and child-change callbacks set dirty bits under
 * a lock; executeBindings clears them and, when the model was set or everything was invalidated,
 * pushes the model into both children before calling al on each. Lifecycle owners and invalidation
 * cascade to both children, and hasPendingBindings reports true while either child is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaBinding2 extends PlayerBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        String[] _includes0 = new String[2];
        _includes0[0] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc5477478;59");
        _includes0[1] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc:<:4;567=");
        // Table of size 5: slot 0 hosts two included layouts in slots 1 and 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES.u(0,
                new int[]{1, 2},
                new int[]{R.layout.oo7, R.layout.oom},
                _includes0);
        // Two plain view ids take slots 3 and 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ih0, 3);
        VIEW_IDS.put(R.id.iw0, 4);
    }

    /**
     * Bits: 0x1 from a change for localFieldId 0, 0x2 for localFieldId 1, 0x4 from setModel, 0x8
     * from invalidateAll.
     */
    public long dirtyFlags;

    public SvgaBinding2(Object bindingComponent, View root, ImageSlotBinding imageSlotBinding,
                      SVGAImageView svgaView, TextView textView, DetailBinding detailBinding,
                      ConstraintLayout layout) {
        super(bindingComponent, root, imageSlotBinding, svgaView, textView, detailBinding, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own mask first, then imageSlot and menu.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageSlot.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a bit set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomActivity model = mModel;
        // 0xc is setModel (0x4) or invalidateAll (0x8). Example: a lone 0x2 from an image-slot
        // change gives 0x2 & 0xc = 0, so the model is not re-sent, but al still runs below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageSlot.setModel(model);
            this.menu.setModel(model);
        }
        imageSlot.al();
        menu.al();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, then invalidates both children and requests a single rebind.
                dirtyFlags = 0x8L;
        }
        imageSlot.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    // Field-change callback: marks the included binding at localFieldId as dirty
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 sets a bit; other localFieldIds or fieldIds return false.
        switch (localFieldId) {
            case 0 : {
                DetailBinding changedDetail = (DetailBinding) object;
                return onChangeStatus(fieldId);
            }
            case 1 : {
                ImageSlotBinding changedImageSlot = (ImageSlotBinding) object;
                boolean changed = false;
                // The flag is set and the result recorded inside the same lock.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                            changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
    /**
     * Helper for localFieldId 0: sets 0x1 for fieldId 0 and reports whether it did.
     */
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 goes to setModel; other ids return false.
        if (23 == variableId) {
            setModel((LiveRoomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.imageSlot.setLifecycleOwner(lifecycleOwner);
        this.menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(LiveRoomActivity Model) {
        // The model is stored before bit 0x4 is set so the next executeBindings reads the new
        // value.
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
