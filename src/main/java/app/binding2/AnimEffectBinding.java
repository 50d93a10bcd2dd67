/*
 * Keeps update state for a view tree holding one included PanelBinding2, reached through
 * animEffectPanel, and forwards jY, fR, fg (as al) and nN to it. The static block builds one
 * include name, registers it for slot 1 and maps R.id.ihs to slot 2. In dirtyFlags, bit 0x1
 * records a change reported by the include and bit 0x2 is set by jY. fR reports pending work if
 * either this object or the include has any.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class AnimEffectBinding extends SingleBindingBase  {

    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // The 45 equals the length of the literal below, so charAt stays in range.
        char[] layoutChars = new char[45];
        for (int i = 0; i < 45; i++) {
            int c = "i|xvegxcmrgpyhiczmi{cwmkmrcmrcirxivc=<<<4=:74".charAt(i);
            // shift printable characters, wrapping within the printable range
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // Adds 94 to a negative result; for a return of -5, shifted becomes 89 and c then
                // becomes 122.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            layoutChars[i] = (char) c;
        }
        String[] layoutNames = {new String(layoutChars)};
        // The three arrays are parallel: the slot, the layout id and the name at the same position
        // describe one include.
        sIncludes.u(
            0
            , new int[] {1}
            , new int[] {R.layout.p8l}
            , layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ihs, 2);
    }

    public AnimEffectBinding(
         Object bs,
         View view
        , PanelBinding2 anchorItem
        , ConstraintLayout anchorContainer
        , AnimEffectView anchorView) {
        super(
            bs, view
            , anchorItem
            , anchorContainer
            , anchorView
        );
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // This assigns rather than ORs, so a value of 0x3 becomes 0x2 and any pending 0x1 is
            // dropped; jY on the include runs before pw.
            this.dirtyFlags = 0x2L;
        }
        this.animEffectPanel.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Own flags are read under the lock; the include is asked only when they are zero.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (this.animEffectPanel.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Clears own flags under the lock first, then calls al on the include.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.animEffectPanel.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.animEffectPanel.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // Only localFieldId 0 is known, and only with fieldId 0 does it OR in 0x1 and return true;
        // any other pair returns false. The cast throws ClassCastException if object is not a
        // PanelBinding2.
        switch (localFieldId) {
            case 0 :
                PanelBinding2 panel = (PanelBinding2) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        // Accepts every fieldId and variable without storing anything.
        return true;

    }
}
