/*
 * Binds a four-slot card layout to HeaderRowBinding3, with one included layout in slot 2 and an
 * id-bearing ImageView in slot 3. The static block builds the include's name string one character
 * at a time before registering it. The constructors turn the inflated views into the bindings
 * array passed to the superclass. Bit 1 tracks the header include and jY writes 2, while fR, fg
 * and hv follow the same dirty-flag pattern as the other bindings in this package.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ImageCardBinding extends HeaderRowBinding3 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.kg_2.cD(4);
        // 48 is the length of the source string, and the loop reads each index once.
        char[] decoded = new char[48];
        for (int index = 0; index < 48; index++) {
            int ch = "i|xvegxcmrgpyhichmepskcjewxcte}cvixemrc7:8<:974<".charAt(index);
            // characters in the printable range are remapped, others are copied
            if (ch <= 127 && ch >= 33) {
                // Characters 33 to 127 go through DB.hW with 33, 4 and 94. A negative result is
                // wrapped by adding 94 once, and then 33 is added back. Characters outside that
                // range are copied unchanged.
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[index] = (char) ch;
        }
        // Slot 1 holds a single include at slot 2, with layout R.layout.o0d and the name string
        // built above.
        sIncludes.u(1, new int[]{2}, new int[]{R.layout.o0d}, new String[]{new String(decoded)});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flr, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageCardBinding(View root, androidx.databinding.eI component) {
        this(component, root, androidx.databinding.kg_2.kg(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (ContentBinding2) bindings[2]);
        ImageView iconView = (ImageView) bindings[3];
        // Slot 1 is passed up as rootLayout and slot 0 is the outer ConstraintLayout.
        this.rootLayout.setTag(null);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first, then the header include.
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        headerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ContentBinding2 changedHeader = (ContentBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replaces the flags with 2, dropping bit 1, before the header include gets jY and
            // this binding gets pw.
            mDirtyFlags = 2;
        }
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }
}
