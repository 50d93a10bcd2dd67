/*
 * Concrete binding for a layout with a LinearLayout root, an image view and an included
 * TextBinding6 content child. The static block builds the include table and the id map. The public
 * constructor then has kg fill a three-slot array, and the private one unpacks it. Dirty state is
 * shared: jY marks this binding and the child, fR checks both, and hv sets bit 1 when the child
 * reports field 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.DB;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class LogoBinding extends SlotBinding {

    /**
     * Include table sized 3; its entry ties child slot 1 to layout R.layout.p5_ and the string
     * built below.
     */
    public static final kg_2.cD sIncludes;

    /**
     * Sends view id R.id.ly3 to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, and the constructor's jY call replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        kg_2.cD includedLayouts = new kg_2.cD(3);
        sIncludes = includedLayouts;
        // Decode the include tag character by character
        char[] tagChars = new char[47];
        // Each of the 47 characters with code 33 to 127 goes through DB.hW with 33, 4 and 94,
        // wraps by adding 94 when negative and gets 33 added back. Other characters are copied as
        // they are.
        for (int i = 0; i < 47; i++) {
            int charAt = "i|xvegxcmrgpyhiczmi{cerglsvcqmgcxmtwc5;5:6;9<8=".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            tagChars[i] = (char) charAt;
        }
        includedLayouts.u(0, new int[]{1}, new int[]{R.layout.p5_}, new String[]{new String(tagChars)});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ly3, 2);
    }

    /**
     * A count of 3 covers slot 0 (the root), slot 1 (the include) and slot 2 (the id-mapped view).
     */
    public LogoBinding(@NonNull View root, @NonNull eI bindingComponent) {
        this(bindingComponent, root, kg(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LogoBinding(eI bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the image and slot 1 the content child, matching the numbers registered
        // in the static block.
        super(bindingComponent, root, (ImageView) bindings[2], (TextBinding6) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // A null slot leaves contentBinding null, so the check skips the assignment instead of
        // throwing.
        kg_2 includedBinding = this.contentBinding;
        if (includedBinding != null) {
            includedBinding.sK = this;
        }
        // The binding is stored on the root under R.id.fxh before jY runs, so it is already
        // reachable from the view.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.contentBinding.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.contentBinding.jY();
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        TextBinding6 contentBinding2 = (TextBinding6) object;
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
        this.contentBinding.nN(lifecycleOwner);
    }
}
