/*
 * Card binding that keeps its own flag word and drives the nested contentBinding along with it. jY
 * stores 2, forwards jY to contentBinding and then calls pw; fg zeroes the local flags and calls
 * al on contentBinding; fR is true when either the local flags or contentBinding's fR are set. A
 * change report for local id 0 with a second argument of 0 ORs in bit value 1. The static block
 * fills includeRegistry once, before any instance exists.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.syradex.lite.vibe.app.R;

public final class CardContentBinding extends CardBinding3 {
    /**
     * One instance shared by the class, built in the static block with the argument 2.
     */
    public static final androidx.databinding.kg_2.cD includeRegistry;
    /**
     * Bit value 2 comes from jY and bit value 1 from hv; 0 means nothing is pending.
     */
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is asked only when the local flags are 0, so pending work there also
        // makes this return true.
        if (contentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        contentBinding.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The nested binding gets jY before pw runs here, so its flags are already set when pw
        // executes.
        contentBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int n, Object obj) {
        switch (n) {
            default: {
                return true;
            }
        }
    }

    @Override
    public final boolean hv(int n, int n2, Object obj) {
        // Only local id 0 is handled; any other id leaves bl false and the flags unchanged.
        boolean bl = false;
        switch (n) {
            case 0: {
                ViewBaseBinding2 changedBinding = (ViewBaseBinding2) obj;
                // Example: hv(0, 0, b) sets bit 1 and returns true, while hv(0, 3, b) returns
                // false and changes nothing.
                bl = n2 == 0;
                if (!bl) break;
                Object object = this;
                synchronized (object) {
                    // The OR keeps the bit from jY, so jY followed by hv(0, 0, b) leaves the flags
                    // at 3.
                    dirtyFlags |= 1L;
                }
                break;
            }
        }
        return bl;
    }

    public CardContentBinding(Object component, View view, CardView cardView, ViewBaseBinding2 viewBaseBinding2) {
        super(component, view, cardView, viewBaseBinding2);
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass handles the owner first, then the same owner is passed on to the nested
        // content binding.
        super.nN(owner);
        contentBinding.nN(owner);
    }

    static {
        includeRegistry = new androidx.databinding.kg_2.cD(2);
        // Decode the obfuscated string by shifting printable characters within the 94-character range
        char[] chars = new char[44];
        for (int index = 0; index < 44; index++) {
            int code = "i|xvegxcmrgpyhichmepskcpmzickymhic5;<5=;::7:".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                // Java's % keeps the sign of the dividend, so codes 33 to 36 leave a negative
                // remainder that this branch lifts back into 0..93.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String[] strArray = new String[]{new String(chars),};
        // Registers slot 0 with the id array {1} and one layout resource, paired with the single
        // string built above.
        includeRegistry.u(0, new int[]{1}, new int[]{R.layout.j66}, strArray);
    }
}
