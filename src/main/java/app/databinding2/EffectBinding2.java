/*
 * Concrete binding for the effect layout that tracks its own dirty state together with its nested
 * info child. The static block fills the include table and the id-to-slot map. jY marks this
 * binding and info dirty, fR reports dirty if either is, and hv sets a bit when info reports a
 * change with field id 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class EffectBinding2 extends EffectViewBinding {

    /**
     * Include table sized 4; its one entry ties child slot 1 to layout R.layout.p2c and the string
     * built below.
     */
    public static final kg_2.cD sIncludes;

    /**
     * Maps view ids to slot numbers 2 and 3, after slot 1 used by the include.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds the Java default of 0 until jY sets it to 2 or hv ORs in 1.
     */
    public long mDirtyFlags;

    static {
        kg_2.cD includedLayouts = new kg_2.cD(4);
        sIncludes = includedLayouts;
        // Decode the include tag character by character
        char[] tagChars = new char[49];
        // Each of the 49 characters whose code is between 33 and 127 goes through DB.hW with 33, 4
        // and 94. A negative result has 94 added, and 33 is then added back. Characters outside
        // that range are copied unchanged.
        for (int i = 0; i < 49; i++) {
            int charAt = "i|xvegxcmrgpyhicpe}syxcverocirxivcvssqc5;56;46:=9".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            tagChars[i] = (char) charAt;
        }
        includedLayouts.u(0, new int[]{1}, new int[]{R.layout.p2c}, new String[]{new String(tagChars)});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flh, 2);
        sViewsWithIds.put(R.id.flc, 3);
    }

    public EffectBinding2(Object _bindingComponent, View _root, AnimEffectView effect2, ImageView icon2, ConstraintLayout root2, DurationBinding2 info2) {
        super(_bindingComponent, _root, effect2, icon2, root2, info2);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.info.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Own flags are cleared under the lock, and the child call runs after the lock is
        // released.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.info.al();
    }

    @Override
    public final void jY() {
        // Sets the flags to exactly 2, the bit above the child-change bit 1, dropping any earlier
        // bits, then cascades to info before pw.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.info.jY();
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        DurationBinding2 info2 = (DurationBinding2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.info.nN(lifecycleOwner);
    }
}
