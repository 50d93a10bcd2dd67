/*
 * Tracks changes in the five included child bindings through a bit mask in dirtyFlags. hv sets one
 * bit per child, and jY resets the mask to 0x20, cascades to every child and then calls pw. fR
 * reports pending work if the mask is non-zero or any child reports it, and fg clears the mask and
 * forwards al to the children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBindingImpl extends HeaderItemBinding {

    public static final kg_2.cD includes;
    public static final SparseIntArray sparseViewIds;
    /**
     * Bits 0x1 to 0x10 stand for child ids 0 to 4 as set by hv, and 0x20 is set by jY; every read
     * and write of this mask takes this object's lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerTitle.fR()) return true;
        if (progressBinding.fR()) return true;
        if (volumeBinding.fR()) return true;
        if (repeatBinding.fR()) return true;
        return shuffleBinding.fR();
    }

    @Override
    public final void fg() {
        // The mask is cleared before the children are called, so a change flagged through hv
        // during those calls leaves a bit set for the next fR.
        synchronized (this) {
            dirtyFlags = 0;
        }
        headerTitle.al();
        progressBinding.al();
        volumeBinding.al();
        repeatBinding.al();
        shuffleBinding.al();
    }

    @Override
    public final boolean hv(int id, int idx, Object field) {
        // Example: hv(2, 0, viewBinding) sets 0x4 and returns true, so fR stays true until fg
        // runs; hv(2, 1, ...) or an id above 4 returns false and leaves the mask unchanged. Each
        // cast throws ClassCastException if the field has the wrong type.
        switch (id) {
            case 0:
                EmptyBindingBase emptyBinding = (EmptyBindingBase) field;
                return onFieldBit0(idx);
            case 1:
                ViewWrapperBindingBase wrapperBinding = (ViewWrapperBindingBase) field;
                return onFieldBit1(idx);
            case 2:
                ViewBindingBase viewBinding = (ViewBindingBase) field;
                return onFieldBit2(idx);
            case 3:
                SpacerBindingBase spacerBinding = (SpacerBindingBase) field;
                return onFieldBit3(idx);
            case 4:
                CaptionBindingBase captionBinding = (CaptionBindingBase) field;
                if (idx == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // This is an assignment, not an OR, so bits set earlier by hv are replaced by 0x20
            // alone; pw runs only after every child has been reset.
            dirtyFlags = 0x20;
        }
        headerTitle.jY();
        progressBinding.jY();
        volumeBinding.jY();
        repeatBinding.jY();
        shuffleBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int id, Object obj) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        // The owner goes to the base class first, then to the five children in the same order used
        // by the other cascades.
        super.nN(owner);
        headerTitle.nN(owner);
        progressBinding.nN(owner);
        volumeBinding.nN(owner);
        repeatBinding.nN(owner);
        shuffleBinding.nN(owner);
    }

    public final boolean onFieldBit0(int idx) {
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldBit1(int idx) {
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldBit2(int idx) {
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldBit3(int idx) {
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    static {
        // The include table is registered at index 0. Its five includes take indices 1 to 5,
        // paired by position with the layout ids and tag strings. The plain views below take
        // indices 6 to 9, which fills all 10 slots.
        includes = new kg_2.cD(10);
        includes.u(0, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.j2f, R.layout.j2j, R.layout.j2l, R.layout.j2g, R.layout.j2m}, new String[] {ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskcmrzmxicvssqc576=;<4:6<"), ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskcmrzmxicvssqc=59558=9:"), ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskcmrzmxicvssqc5<58896=6;"), ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskcmrzmxicvssqc65;:57;:7"), ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskcmrzmxicvssqc6;45<;;48")});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.leq, 6);
        sparseViewIds.put(R.id.lgf, 7);
        sparseViewIds.put(R.id.ihm, 8);
        sparseViewIds.put(R.id.ium, 9);
    }

    /**
     * The constructor only forwards its arguments and sets no bits, so dirtyFlags stays 0 until hv
     * or jY runs.
     */
    public MainScreenBindingImpl(Object bindingComponent, View root, ConstraintLayout layout, EmptyBindingBase header, ImageView title, ImageView subtitle, TextView bullet, CaptionBindingBase containerLayout, ViewWrapperBindingBase textInputLayout, SpacerBindingBase spacerBinding, ViewBindingBase viewBinding) {
        super(bindingComponent, root, layout, header, title, subtitle, bullet, containerLayout, textInputLayout, spacerBinding, viewBinding);
    }
}
