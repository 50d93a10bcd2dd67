/*
 * Binds a list row made of two included layouts, a title view and a RecyclerView. It fills
 * ItemBindingBase from a five-slot array that kg_2.kg builds from the static include table and id
 * map. Pending changes are bits in mDirtyFlags, held under a lock on this: local field 0 sets 0x1,
 * field 1 sets 0x2, and jY sets 0x4 and passes the rebind to both includes. fR, fg and nN each
 * cover this binding and then the header and footer includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;
import com.syradex.lite.vibe.app.R;

public final class RecyclerRowBinding extends ItemBindingBase  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Pending-change bits, one per included binding; 0x4 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, 1 and 2 are the included layouts, and 3 and 4 are the views
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.kg_2.cD(5);
        sIncludes.u(
            0
            , new int[] {1, 2}
            , new int[] {R.layout.p51,
                R.layout.p5v}
            , new String[] {StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckeqicverocwixxpicpmwxc87<:;7474"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckeqicverocwixxpicpmwxc75;49;:<;")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1o, 3);
        sViewsWithIds.put(R.id.iap, 4);
    }

    public RecyclerRowBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 is the header include, 2 the footer include, 3 the title and 4 the RecyclerView;
     * these indices must match the static tables.
     */
    private RecyclerRowBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (IconBinding5) bindings[1],
            (RecyclerView) bindings[4],
            (AbstractTextBinding) bindings[2],
            (TextView) bindings[3]);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // The header, then the footer, are asked only when no own bits are pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // The flags are cleared first, so a bit set by hv while the includes run is not lost.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        headerBinding.al();
        footerBinding.al();
    }

    public final boolean onChangeHeader(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
    }
}
