/*
 * Concrete binding for a LinearLayout with one DtTextViewBinding include. The static block builds
 * that include's tag string by shifting each character of an encoded literal. In dirtyFlags, bit 1
 * records a change that hv reports for the include, and jY sets bit 2 and cascades to the include.
 * fg, fR, jY and nN handle this binding first and then textViewBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ToolbarContentBinding extends LinearTextBinding {

    public static final kg_2.cD includes;
    public long dirtyFlags;

    static {
        // Two slots; slot 1 holds the include, and there is no view-id table.
        includes = new kg_2.cD(2);
        // Decode the include tag character by character
        char[] decoded = new char[57];
        for (int index = 0; index < 57; index++) {
            int code = "i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc8:<=4<455".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[index] = (char) code;
        }
        includes.u(0, new int[]{1}, new int[]{R.layout.p5q}, new String[]{new String(decoded)});
    }

    public ToolbarContentBinding(Object component, View view, LinearLayout linearLayout, DtTextViewBinding textViewBinding) {
        super(component, view, linearLayout, textViewBinding);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.textViewBinding.al();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only when this binding's own flags are zero.
        if (this.textViewBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigned, not ORed, so a pending bit 1 is replaced by 2.
            this.dirtyFlags = 2L;
        }
        this.textViewBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int childBindingId, Object childBinding) {
        // Only localFieldId 0 with childBindingId 0 is recorded, as bit 1. The cast throws
        // ClassCastException if the child has another type.
        if (localFieldId != 0) {
            return false;
        }
        DtTextViewBinding textViewBinding = (DtTextViewBinding) childBinding;
        if (childBindingId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.textViewBinding.nN(lifecycleOwner);
    }
}
