/*
 * Binding that holds a nested ImageBindingBase and a LinearLayout container, both supplied by the
 * caller. The static block registers slot 1 as the included layout R.layout.ozp under a name built
 * from a char loop. fR, fg, jY and nN each act on this object and then on imageBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class IncludeLinearBinding extends LinearImageBindingBase {

    public static final kg_2.cD includes;
    /**
     * Starts at 0 because the constructor does not call jY, but fR can still be true through
     * imageBinding.
     */
    public long dirtyBits;

    static {
        includes = new kg_2.cD(2);
        char[] chars = new char[43];
        // The loop bound equals the 43-character literal, so each char is rebuilt exactly once.
        for (int i = 0; i < 43; i++) {
            int c = "i|xvegxcmrgpyhichmepskciewxivcikkc=5;8=44==".charAt(i);
            // Characters from 33 to 127 are rotated back within a range of 94; all others are kept
            if (c <= 127 && c >= 33) {
                // After subtracting 37, % 94 can be negative: a code of 34 gives -3, the branch
                // below raises it to 91, and 91 + 33 gives 124, so every result lies in 33 to 126.
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        String[] strArr = {new String(chars)};
        // Slot 1 is declared as included layout R.layout.ozp with the single name built above.
        includes.u(0, new int[]{1}, new int[]{R.layout.ozp}, strArr);
    }

    public IncludeLinearBinding(Object component, View root, ImageBindingBase imageBinding, LinearLayout container) {
        super(component, root, imageBinding, container);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyBits != 0L) {
                return true;
            }
        }
        // Checked after the lock is released; a dirty child makes this binding report true even
        // when its own bits are 0.
        if (this.imageBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
        // Own bits are cleared first, then the child's al runs.
        this.imageBinding.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Sets bit value 2; a field-0 change in hv ORs in bit 0, giving 3.
            this.dirtyBits = 2L;
        }
        this.imageBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, whose object is cast to ImageBindingBase, is handled; other ids
        // return false.
        if (localFieldId != 0) {
            return false;
        }
        ImageBindingBase binding = (ImageBindingBase) object;
        // Only fieldId 0 sets bit 0 and reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyBits |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        // The child receives the same owner right after this binding.
        this.imageBinding.nN(lifecycleOwner);
    }
}
