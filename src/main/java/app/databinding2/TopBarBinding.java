/*
 * Binds a three-slot layout: slot 0 is a root FrameLayout, slot 1 one included binding and slot 2
 * a RecyclerView, all passed to BaseListBinding. The single text for the include is rebuilt by a
 * loop in the static block. Otherwise it uses the same flag scheme as the other bindings here,
 * with bit 0x1 for the include and bit 0x2 set by jY.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class TopBarBinding extends BaseListBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(3);
    public static final SparseIntArray VIEW_IDS;

    // One bit for the observed include, plus one bit that forces a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Built character by character from an encoded literal.
        char[] chars = new char[54];
        for (int i = 0; i < 54; i++) {
            // Each character from 33 to 127 is passed with 33, 4 and 94 to DB.hW; a negative
            // result has 94 added, and then 33 is added back. Characters outside that range are
            // copied unchanged.
            int c = "i|xvegxcmrgpyhicjvekqirxcvssqcettp}cqmgcpmwxc5<:49:;7<".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // The rebuilt string is the only text, given for slot 1.
        String[] texts = {new String(chars)};
        INCLUDES.u(0,
            new int[]{1},
            new int[]{R.layout.jf7},
            texts);
        VIEW_IDS = new SparseIntArray();
        // R.id.fcv takes slot 2, which the private constructor casts to RecyclerView.
        VIEW_IDS.put(R.id.fcv, 2);
    }

    public TopBarBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TopBarBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ListItemBinding3) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        if (this.includeEmpty != null) {
            this.includeEmpty.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeEmpty.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        includeEmpty.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean result = false;
        if (localFieldId != 0) {
            return false;
        }
        ListItemBinding3 empty = (ListItemBinding3) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replaces the -1 start value and any pending bit with 0x2.
            mDirtyFlags = 0x2L;
        }
        includeEmpty.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        includeEmpty.nN(owner);
    }
}
