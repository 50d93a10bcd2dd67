/*
 * Binds a four-slot list panel to RecyclerBinding2: a FrameLayout in slot 0, a ConstraintLayout in
 * slot 1, an included ListPanelItemBinding in slot 2 kept as state, and a RecyclerView in slot 3.
 * Unlike the other bindings here, it has one variable, the item, set through m3 with id 4 or
 * directly through bindItem. Bit 1 marks a change reported by the include, bit 2 a new item and
 * bit 4 the pass requested by jY. fg forwards the item to the include only when bit 2 or bit 4 is
 * set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class ListPanelBinding extends RecyclerBinding2 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.kg_2.cD(4);
        // 46 is the length of the source string. Each character gets the same remapping as in the
        // other static blocks of this package.
        char[] decoded = new char[46];
        for (int index = 0; index < 46; index++) {
            int ch = "i|xvegxcmrgpyhichmepskcvi{evhcgpemqc59=86;<;8:".charAt(index);
            // characters in the printable range are remapped, others are copied
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[index] = (char) ch;
        }
        // Registers the built name for the include in slot 2 under slot 1, with layout
        // R.layout.j_b.
        sIncludes.u(1, new int[]{2}, new int[]{R.layout.j_b}, new String[]{new String(decoded)});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_e, 3);
    }

    public long mDirtyFlags = -1L;

    public ListPanelBinding(View root, androidx.databinding.eI component) {
        this(component, root, androidx.databinding.kg_2.kg(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ListPanelBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[3], (ListPanelItemBinding) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.state != null) {
            this.state.sK = this;
        }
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
        if (state.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Copies and clears the flags in one locked step, so a bit set by another thread after
        // this point survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListPanelModel.Item item = this.item;
        // Mask 6 covers bits 2 and 4. Example: right after construction the flags are 4, so 4 & 6
        // is non-zero and the item is passed on. If hv set only bit 1, 1 & 6 is 0 and only al
        // runs.
        if ((dirtyFlags & 6L) != 0) {
            state.bindItem(item);
        }
        state.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ListPanelItemBinding changedState = (ListPanelItemBinding) object;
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
            // Writing 4 makes the next fg forward the item even if bindItem was never called.
            mDirtyFlags = 4;
        }
        state.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            bindItem((ListPanelModel.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        state.nN(lifecycleOwner);
    }

    @Override
    public final void bindItem(ListPanelModel.Item item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        pw();
    }
}
