/*
 * Concrete sheet binding over an eight-slot array that kg_2.kg fills from the static tables. The
 * private constructor casts the slots into the BaseSheetBinding fields and points each nested
 * binding's sK at this object. mDirtyFlags holds three field bits plus one bit that jY sets to
 * mark everything. fR, fg and nN each handle this object first, then visit the footer, content and
 * header bindings in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class ItemHeaderBinding2 extends BaseSheetBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds one include at slot 4, and slot 1 holds includes at slots 2 and 3. Each
        // include's layout and tag string sit at the same position in their arrays.
        sIncludes = new kg_2.cD(8);
        sIncludes.u(0,
                new int[]{4}, new int[]{R.layout.ow5},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicwxsvicvi{evhc649;85=<6")});
        sIncludes.u(1,
                new int[]{2, 3}, new int[]{R.layout.owa, R.layout.ow8},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicwxsvicvi{evhc656=74;886"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicwxsvicvi{evhc;677=4898")});
        // Slots 5 to 7 come from view ids. Slot 6 is the RecyclerView and slot 7 is the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1o, 5);
        sViewsWithIds.put(R.id.iat, 6);
        sViewsWithIds.put(R.id.ij3, 7);
    }

    public long mDirtyFlags = -1;

    public ItemHeaderBinding2(View rootView, eI bindingComponent) {
        this(bindingComponent, rootView, kg_2.kg(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding2(eI bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes mHeader, slot 3 mContentInclude and slot 2 mFooter, matching the include
        // table.
        super(bindingComponent, root, (ContentBindingBase2) bindings[4], (ThumbnailImageBinding2) bindings[3], (RecyclerView) bindings[6], (TextView) bindings[7], (TitleTextBinding3) bindings[2]);
        if (mHeader != null) {
            mHeader.sK = this;
        }
        if (mContentInclude != null) {
            mContentInclude.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (mFooter != null) {
            mFooter.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Field 0 sets bit 1, field 1 sets bit 2 and field 2 sets bit 4, each only when fieldId is 0.
     * Unknown local fields return false.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeField1(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 8 is the bit above the three field bits, so after this call mDirtyFlags stays
            // nonzero until fg clears it.
            mDirtyFlags = 8;
        }
        mFooter.jY();
        mContentInclude.jY();
        mHeader.jY();

        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (mFooter.fR()) return true;
        if (mContentInclude.fR()) return true;
        if (mHeader.fR()) return true;
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    /**
     * Resets only this object's flags to 0; each child's state is handled by its own al call.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        mFooter.al();
        mContentInclude.al();
        mHeader.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        mFooter.nN(lifecycleOwner);
        mContentInclude.nN(lifecycleOwner);
        mHeader.nN(lifecycleOwner);
    }

}
